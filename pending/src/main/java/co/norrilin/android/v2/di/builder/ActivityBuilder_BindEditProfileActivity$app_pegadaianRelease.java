package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.editprofile.EditProfileActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindEditProfileActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into EditProfileActivity
     * instances.
     */
    public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {

        abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}

    }

}
