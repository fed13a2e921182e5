/*
 * Registers the injector for LearningDetailActivity: the module declares a child subcomponent and
 * puts its builder in the injector map under the activity's class. Installing the popup quiz
 * module nests that dialog's subcomponent here, so the dialog also sees
 * LearningDetailActivityModule's bindings.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.learning.detail.LearningDetailActivity;
import co.norrilin.android.v2.di.module.LearningDetailActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLearningDetailActivity$app_pegadaianRelease.LearningDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLearningDetailActivity$app_pegadaianRelease {

    private ActivityBuilder_BindLearningDetailActivity$app_pegadaianRelease() {}

    /**
     * The lookup uses the instance's exact class, so a subclass finds no entry; a second entry
     * with this key in one component fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LearningDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearningDetailActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into LearningDetailActivity
     * instances.
     */
    @Subcomponent(modules = {LearningDetailActivityModule.class, LearningDetailFragmentBuilder_BindPopupQuizDialogFragment$app_pegadaianRelease.class})
    public interface LearningDetailActivitySubcomponent extends AndroidInjector<LearningDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningDetailActivity> {}

    }

}
