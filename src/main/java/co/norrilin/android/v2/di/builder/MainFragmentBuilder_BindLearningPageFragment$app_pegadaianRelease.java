/*
 * Registers the injector for LearningPageFragment, reached through MainFragmentBuilder under
 * MainActivity's subcomponent; the fragment subcomponent installs no modules.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.learning.LearningPageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilder_BindLearningPageFragment$app_pegadaianRelease.LearningPageFragmentSubcomponent.class)
public abstract class MainFragmentBuilder_BindLearningPageFragment$app_pegadaianRelease {

    private MainFragmentBuilder_BindLearningPageFragment$app_pegadaianRelease() {}

    /**
     * Supplies the builder to the fragment injector map under LearningPageFragment.class; only
     * instances of exactly that class match.
     */
    @Binds
    @IntoMap
    @ClassKey(LearningPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearningPageFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into LearningPageFragment
     * instances.
     */
    @Subcomponent
    public interface LearningPageFragmentSubcomponent extends AndroidInjector<LearningPageFragment> {

        /**
         * Bindings come only from ancestors, including MainActivityModule, plus the seeded
         * fragment.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningPageFragment> {}

    }

}
