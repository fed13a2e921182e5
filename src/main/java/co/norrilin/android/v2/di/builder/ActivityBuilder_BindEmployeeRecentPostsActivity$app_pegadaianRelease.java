/*
 * Registers EmployeeRecentPostsActivity with dagger.android, declaring a subcomponent that injects
 * the activity and binding its builder into the factory map under the activity class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeRecentPostsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEmployeeRecentPostsActivity$app_pegadaianRelease.EmployeeRecentPostsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEmployeeRecentPostsActivity$app_pegadaianRelease {

    private ActivityBuilder_BindEmployeeRecentPostsActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(EmployeeRecentPostsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmployeeRecentPostsActivitySubcomponent.Builder builder);

    /**
     * The subcomponent inherits the parent component's bindings, so whatever
     * EmployeeRecentPostsActivity injects must be provided there or in modules added here.
     */
    @Subcomponent
    public interface EmployeeRecentPostsActivitySubcomponent extends AndroidInjector<EmployeeRecentPostsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmployeeRecentPostsActivity> {}
    }
}
