/*
 * Registers ActivationActivity with dagger.android: it declares a subcomponent whose inject method
 * fills the activity's injected fields and binds that subcomponent's builder into the map of
 * injector factories keyed by activity class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.activation.ActivationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindActivationActivity$app_pegadaianRelease.ActivationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindActivationActivity$app_pegadaianRelease {

    private ActivityBuilder_BindActivationActivity$app_pegadaianRelease() {}

    /**
     * The ClassKey is the entry the dispatching injector looks up when injection is requested for
     * ActivationActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(ActivationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivationActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ActivationActivitySubcomponent extends AndroidInjector<ActivationActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ActivationActivity> {}

    }

}
