package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.verification.VerificationMethodActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVerificationMethodActivity$app_pegadaianRelease.VerificationMethodActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVerificationMethodActivity$app_pegadaianRelease {

    private ActivityBuilder_BindVerificationMethodActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(VerificationMethodActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationMethodActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into VerificationMethodActivity
     * instances.
     */
    @Subcomponent
    public interface VerificationMethodActivitySubcomponent extends AndroidInjector<VerificationMethodActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerificationMethodActivity> {}

    }

}
