/*
 * Registers the injector for MainActivity. Its subcomponent installs MainFragmentBuilder, so the
 * fragment subcomponents gathered there, including the profile ones, become its children and
 * inherit MainActivityModule's bindings.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.di.module.MainActivityModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMainActivity$app_pegadaianRelease.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity$app_pegadaianRelease {

    private ActivityBuilder_BindMainActivity$app_pegadaianRelease() {}

    /**
     * Map entry keyed by MainActivity.class; only one such entry may exist per component, or the
     * build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into MainActivity
     * instances.
     */
    @Subcomponent(modules = {MainActivityModule.class, MainFragmentBuilder.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        // A fresh subcomponent is built for each activity that is injected.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}

    }

}
