/*
 * Makes AzureAuthActivity injectable through dagger.android by pairing a dedicated subcomponent
 * with a map entry that points the activity's class at the subcomponent's builder.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.azure.AzureAuthActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAzureActivity$app_pegadaianRelease.AzureAuthActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAzureActivity$app_pegadaianRelease {

    private ActivityBuilder_BindAzureActivity$app_pegadaianRelease() {}

    /**
     * Without this entry, requesting injection for AzureAuthActivity finds no factory in the map
     * and dagger.android throws.
     */
    @Binds
    @IntoMap
    @ClassKey(AzureAuthActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AzureAuthActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AzureAuthActivitySubcomponent extends AndroidInjector<AzureAuthActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AzureAuthActivity> {}
    }

}
