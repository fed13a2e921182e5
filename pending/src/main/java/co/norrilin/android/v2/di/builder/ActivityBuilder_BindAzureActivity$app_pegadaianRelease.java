package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.azure.AzureAuthActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindAzureActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that injects dependencies into AzureAuthActivity.
     */
    public interface AzureAuthActivitySubcomponent extends AndroidInjector<AzureAuthActivity> {

        abstract class Builder extends AndroidInjector.Builder<AzureAuthActivity> {}
    }

}
