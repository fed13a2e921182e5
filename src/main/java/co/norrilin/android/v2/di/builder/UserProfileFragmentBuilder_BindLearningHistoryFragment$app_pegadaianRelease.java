/*
 * Registers the injector for LearningHistoryFragment through UserProfileFragmentBuilder, which
 * makes its subcomponent a child of whichever activity subcomponent includes that builder:
 * UserProfileV2Activity's or MainActivity's.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.profile.learninghistory.LearningHistoryFragment;
import co.norrilin.android.v2.di.module.LearningHistoryFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserProfileFragmentBuilder_BindLearningHistoryFragment$app_pegadaianRelease.LearningHistoryFragmentSubcomponent.class)
public abstract class UserProfileFragmentBuilder_BindLearningHistoryFragment$app_pegadaianRelease {

    private UserProfileFragmentBuilder_BindLearningHistoryFragment$app_pegadaianRelease() {}

    /**
     * Resolved by exact runtime class; the parent bindings the fragment sees depend on which
     * activity's injector served it.
     */
    @Binds
    @IntoMap
    @ClassKey(LearningHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearningHistoryFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into LearningHistoryFragment
     * instances.
     */
    @Subcomponent(modules = LearningHistoryFragmentModule.class)
    public interface LearningHistoryFragmentSubcomponent extends AndroidInjector<LearningHistoryFragment> {

        /**
         * create(fragment) seeds the fragment and builds a subcomponent with
         * LearningHistoryFragmentModule installed.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningHistoryFragment> {}

    }

}
