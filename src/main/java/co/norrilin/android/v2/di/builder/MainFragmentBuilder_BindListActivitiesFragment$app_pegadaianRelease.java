/*
 * Registers the injector for ListActivitiesFragment under MainActivity's subcomponent, through
 * MainFragmentBuilder. The fragment subcomponent installs ListActivitiesFragmentModule, whose
 * provisions resolve their dependencies from this subcomponent and its ancestors.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.listactivities.ListActivitiesFragment;
import co.norrilin.android.v2.di.module.ListActivitiesFragmentModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilder_BindListActivitiesFragment$app_pegadaianRelease.ListActivitiesFragmentSubcomponent.class)
public abstract class MainFragmentBuilder_BindListActivitiesFragment$app_pegadaianRelease {

    private MainFragmentBuilder_BindListActivitiesFragment$app_pegadaianRelease() {}

    /**
     * The key is ListActivitiesFragment.class; a fragment of another class, even a subclass, is
     * not injected by this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ListActivitiesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListActivitiesFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into ListActivitiesFragment
     * instances.
     */
    @Subcomponent(modules = ListActivitiesFragmentModule.class)
    public interface ListActivitiesFragmentSubcomponent extends AndroidInjector<ListActivitiesFragment> {

        /**
         * create(fragment) seeds the instance before build(), so the module may depend on the
         * fragment.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ListActivitiesFragment> {}

    }

}
