/*
 * Provides dagger.android injection for EmployeeFeelingActivity: the module lists a subcomponent
 * bound to that activity type and contributes its builder to the class-keyed map of injector
 * factories.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeFeelingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEmployeeFeelingActivity$app_pegadaianRelease.EmployeeFeelingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEmployeeFeelingActivity$app_pegadaianRelease {

    private ActivityBuilder_BindEmployeeFeelingActivity$app_pegadaianRelease() {}

    /**
     * Only an exact class match on EmployeeFeelingActivity selects this entry; other activities
     * need their own entries in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(EmployeeFeelingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmployeeFeelingActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface EmployeeFeelingActivitySubcomponent extends AndroidInjector<EmployeeFeelingActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmployeeFeelingActivity> {}
    }
}
