package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.azure.AzureLogoutActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindAzureLogoutActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into AzureLogoutActivity
     * instances.
     */
    public interface AzureLogoutActivitySubcomponent extends AndroidInjector<AzureLogoutActivity> {

        abstract class Builder extends AndroidInjector.Builder<AzureLogoutActivity> {}

    }

}
