/*
 * Registers the injector for ActivitiesFragment through UserProfileFragmentBuilder, which both the
 * UserProfileV2Activity and MainActivity subcomponents include, so this fragment can be injected
 * under either activity.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.profile.activities.ActivitiesFragment;
import co.norrilin.android.v2.di.module.ActivitiesFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserProfileFragmentBuilder_BindActivitiesFragment$app_pegadaianRelease.ActivitiesFragmentSubcomponent.class)
public abstract class UserProfileFragmentBuilder_BindActivitiesFragment$app_pegadaianRelease {

    private UserProfileFragmentBuilder_BindActivitiesFragment$app_pegadaianRelease() {}

    /**
     * Each including subcomponent has its own map, so the same key appears once per activity and
     * the two entries do not collide.
     */
    @Binds
    @IntoMap
    @ClassKey(ActivitiesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivitiesFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into ActivitiesFragment
     * instances.
     */
    @Subcomponent(modules = ActivitiesFragmentModule.class)
    public interface ActivitiesFragmentSubcomponent extends AndroidInjector<ActivitiesFragment> {

        /**
         * Builds a subcomponent whose ActivitiesFragmentModule supplies a new view model and a new
         * adapter on each injection.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivitiesFragment> {}

    }

}
