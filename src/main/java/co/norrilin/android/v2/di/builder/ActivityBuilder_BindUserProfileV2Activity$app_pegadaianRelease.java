/*
 * Registers the injector for UserProfileV2Activity. Its subcomponent installs UserProfileModule
 * and UserProfileFragmentBuilder, so the profile page and section fragments get their
 * subcomponents as children of this one; MainActivity's subcomponent includes the same fragment
 * builder separately.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.di.module.UserProfileModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindUserProfileV2Activity$app_pegadaianRelease.UserProfileV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindUserProfileV2Activity$app_pegadaianRelease {

    private ActivityBuilder_BindUserProfileV2Activity$app_pegadaianRelease() {}

    /**
     * The map entry key is UserProfileV2Activity.class; lookup is by exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(UserProfileV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserProfileV2ActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into UserProfileV2Activity
     * instances.
     */
    @Subcomponent(modules = {UserProfileModule.class, UserProfileFragmentBuilder.class})
    public interface UserProfileV2ActivitySubcomponent extends AndroidInjector<UserProfileV2Activity> {

        // A new subcomponent is built for each injected activity.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfileV2Activity> {}

    }

}
