package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindChangePasswordActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into ChangePasswordActivity
     * instances.
     */
    public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

        abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity> {}

    }
}
