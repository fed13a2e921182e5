package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.email.EmailLoginActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindEmailLoginActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that injects dependencies into EmailLoginActivity.
     */
    public interface EmailLoginActivitySubcomponent extends AndroidInjector<EmailLoginActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmailLoginActivity> {}
    }

}
