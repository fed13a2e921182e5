/*
 * Hooks EmployeeSavedPostsActivity into dagger.android by naming a subcomponent for it and binding
 * the subcomponent's builder as that activity's injector factory in the class-keyed map.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeSavedPostsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEmployeeSavedPostActivity$app_pegadaianRelease.EmployeeSavedPostsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEmployeeSavedPostActivity$app_pegadaianRelease {

    private ActivityBuilder_BindEmployeeSavedPostActivity$app_pegadaianRelease() {}

    /**
     * The key uses EmployeeSavedPostsActivity, so the map entry is found by the activity's class
     * when injection is requested.
     */
    @Binds
    @IntoMap
    @ClassKey(EmployeeSavedPostsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmployeeSavedPostsActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface EmployeeSavedPostsActivitySubcomponent extends AndroidInjector<EmployeeSavedPostsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmployeeSavedPostsActivity> {}
    }

}
