/*
 * Makes EmployeeRecognitionActivity injectable: a dedicated subcomponent produces its injector,
 * and @Binds with @IntoMap places that subcomponent's builder in the map keyed by the activity's
 * class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeRecognitionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEmployeeRecognitionActivity$app_pegadaianRelease.EmployeeRecognitionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEmployeeRecognitionActivity$app_pegadaianRelease {

    private ActivityBuilder_BindEmployeeRecognitionActivity$app_pegadaianRelease() {}

    /**
     * Two modules keying the same class into this map would make Dagger reject the component as a
     * duplicate binding.
     */
    @Binds
    @IntoMap
    @ClassKey(EmployeeRecognitionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmployeeRecognitionActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface EmployeeRecognitionActivitySubcomponent extends AndroidInjector<EmployeeRecognitionActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmployeeRecognitionActivity> {}
    }
}
