/*
 * Wires AzureLogoutActivity into dagger.android: the subcomponent below supplies an injector for
 * that one activity, and its builder is contributed as the injector factory keyed by the
 * activity's class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.azure.AzureLogoutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAzureLogoutActivity$app_pegadaianRelease.AzureLogoutActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAzureLogoutActivity$app_pegadaianRelease {

    /**
     * Private constructor keeps the module from being instantiated; Dagger uses only its
     * annotations and abstract binding.
     */
    private ActivityBuilder_BindAzureLogoutActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(AzureLogoutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AzureLogoutActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AzureLogoutActivitySubcomponent extends AndroidInjector<AzureLogoutActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AzureLogoutActivity> {}

    }

}
