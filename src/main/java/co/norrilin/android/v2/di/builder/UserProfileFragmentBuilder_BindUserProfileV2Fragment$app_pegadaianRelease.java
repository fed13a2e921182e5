/*
 * Registers the injector for UserProfileV2Fragment, reached through UserProfileFragmentBuilder
 * under the UserProfileV2Activity or MainActivity subcomponent. Its subcomponent installs
 * UserProfileModule, which UserProfileV2Activity's subcomponent also installs.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.profile.UserProfileV2Fragment;
import co.norrilin.android.v2.di.module.UserProfileModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserProfileFragmentBuilder_BindUserProfileV2Fragment$app_pegadaianRelease.UserProfileV2FragmentSubcomponent.class)
public abstract class UserProfileFragmentBuilder_BindUserProfileV2Fragment$app_pegadaianRelease {

    private UserProfileFragmentBuilder_BindUserProfileV2Fragment$app_pegadaianRelease() {}

    /**
     * Keyed by UserProfileV2Fragment.class; each including activity subcomponent holds its own
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(UserProfileV2Fragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserProfileV2FragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into UserProfileV2Fragment
     * instances.
     */
    @Subcomponent(modules = UserProfileModule.class)
    public interface UserProfileV2FragmentSubcomponent extends AndroidInjector<UserProfileV2Fragment> {

        /**
         * create(fragment) seeds the instance, then builds a new subcomponent for that injection.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfileV2Fragment> {}

    }

}
