/*
 * Lets EditProfileActivity receive injected dependencies: a dedicated subcomponent creates its
 * injector, and the builder of that subcomponent is bound into the factory map under the
 * activity's class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.editprofile.EditProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEditProfileActivity$app_pegadaianRelease.EditProfileActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEditProfileActivity$app_pegadaianRelease {

    private ActivityBuilder_BindEditProfileActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(EditProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Builder builder);

    /**
     * Each injection request builds a fresh subcomponent instance from the builder and injects the
     * given EditProfileActivity.
     */
    @Subcomponent
    public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}

    }

}
