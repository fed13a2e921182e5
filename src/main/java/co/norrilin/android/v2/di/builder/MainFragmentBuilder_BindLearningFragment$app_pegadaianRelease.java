/*
 * Registers the injector for LearningFragment as a child of MainActivity's subcomponent through
 * MainFragmentBuilder. Its subcomponent installs LearningItemModule, so those bindings exist only
 * while a LearningFragment is being injected.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.learning.item.LearningFragment;
import co.norrilin.android.v2.ui.learning.item.LearningItemModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentBuilder_BindLearningFragment$app_pegadaianRelease.LearningFragmentSubcomponent.class)
public abstract class MainFragmentBuilder_BindLearningFragment$app_pegadaianRelease {

    private MainFragmentBuilder_BindLearningFragment$app_pegadaianRelease() {}

    /**
     * The dispatching fragment injector resolves this entry by the fragment's exact runtime class;
     * two entries with this key in one component fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LearningFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearningFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into LearningFragment
     * instances.
     */
    @Subcomponent(modules = LearningItemModule.class)
    public interface LearningFragmentSubcomponent extends AndroidInjector<LearningFragment> {

        /**
         * Each injected fragment gets its own newly built subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningFragment> {}

    }

}
