package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.auth.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLoginActivity$app_pegadaianRelease.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity$app_pegadaianRelease {

    private ActivityBuilder_BindLoginActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into LoginActivity
     * instances.
     */
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}

    }

}
