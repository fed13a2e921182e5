/*
 * Registers the injector for ListColleaguesFragment as a child of MainActivity's subcomponent
 * through MainFragmentBuilder; the fragment subcomponent installs ListColleaguesFragmentModule.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.listcolleagues.ListColleaguesFragment;
import co.norrilin.android.v2.di.module.ListColleaguesFragmentModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilder_BindListColleaguesFragment$app_pegadaianRelease.ListColleaguesFragmentSubcomponent.class)
public abstract class MainFragmentBuilder_BindListColleaguesFragment$app_pegadaianRelease {

    private MainFragmentBuilder_BindListColleaguesFragment$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(ListColleaguesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListColleaguesFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into ListColleaguesFragment
     * instances.
     */
    @Subcomponent(modules = ListColleaguesFragmentModule.class)
    public interface ListColleaguesFragmentSubcomponent extends AndroidInjector<ListColleaguesFragment> {

        /**
         * Each call to create(fragment) seeds the fragment and builds a fresh subcomponent, which
         * then injects it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ListColleaguesFragment> {}

    }

}
