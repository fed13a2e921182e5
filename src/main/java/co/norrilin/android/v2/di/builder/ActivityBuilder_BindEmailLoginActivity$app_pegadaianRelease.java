/*
 * Wires EmailLoginActivity into dagger.android by declaring its subcomponent and contributing the
 * subcomponent's builder as the injector factory keyed by EmailLoginActivity's class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.email.EmailLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindEmailLoginActivity$app_pegadaianRelease.EmailLoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEmailLoginActivity$app_pegadaianRelease {

    private ActivityBuilder_BindEmailLoginActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(EmailLoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailLoginActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface EmailLoginActivitySubcomponent extends AndroidInjector<EmailLoginActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmailLoginActivity> {}
    }

}
