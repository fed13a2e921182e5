/*
 * Registers the injector for HomeFragment through MainFragmentBuilder, which places this fragment
 * subcomponent under MainActivity's subcomponent, so HomeFragmentModule can use
 * MainActivityModule's bindings.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.home.HomeFragment;
import co.norrilin.android.v2.di.module.HomeFragmentModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilder_BindHomeFragment$app_pegadaianRelease.HomeFragmentSubcomponent.class)
public abstract class MainFragmentBuilder_BindHomeFragment$app_pegadaianRelease {

    private MainFragmentBuilder_BindHomeFragment$app_pegadaianRelease() {}

    /**
     * Keyed by HomeFragment.class in the fragment injector map of the including component; a
     * subclass finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into HomeFragment
     * instances.
     */
    @Subcomponent(modules = HomeFragmentModule.class)
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        /**
         * create(fragment) seeds the fragment, then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}

    }

}
