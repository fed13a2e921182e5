package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.activation.ActivationActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindActivationActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into ActivationActivity
     * instances.
     */
    public interface ActivationActivitySubcomponent extends AndroidInjector<ActivationActivity> {

        abstract class Builder extends AndroidInjector.Builder<ActivationActivity> {}

    }

}
