package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.verification.code.VerificationCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVerificationCodeActivity$app_pegadaianRelease.VerificationCodeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVerificationCodeActivity$app_pegadaianRelease {

    private ActivityBuilder_BindVerificationCodeActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(VerificationCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationCodeActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into VerificationCodeActivity
     * instances.
     */
    @Subcomponent
    public interface VerificationCodeActivitySubcomponent extends AndroidInjector<VerificationCodeActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerificationCodeActivity> {}

    }

}
