/*
 * Adds CreatePollV2Activity to dagger.android's injector map: the module names a subcomponent for
 * that activity and binds its builder as the factory used when the activity is injected.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.poll.CreatePollV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCreatePollActivity$app_pegadaianRelease.CreatePollV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCreatePollActivity$app_pegadaianRelease {

    private ActivityBuilder_BindCreatePollActivity$app_pegadaianRelease() {}

    /**
     * The map key names CreatePollV2Activity, while the binding method's name plays no part in the
     * lookup.
     */
    @Binds
    @IntoMap
    @ClassKey(CreatePollV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreatePollV2ActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CreatePollV2ActivitySubcomponent extends AndroidInjector<CreatePollV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreatePollV2Activity> {}
    }

}
