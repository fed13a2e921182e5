/*
 * Registers the injector for PopupQuizDialogFragment. The LearningDetailActivity subcomponent
 * installs this module, so the dialog's subcomponent is a child of that one and its entry lands in
 * that activity's fragment injector map.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.popupquiz.PopupQuizDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LearningDetailFragmentBuilder_BindPopupQuizDialogFragment$app_pegadaianRelease.PopupQuizDialogFragmentSubcomponent.class)
public abstract class LearningDetailFragmentBuilder_BindPopupQuizDialogFragment$app_pegadaianRelease {

    private LearningDetailFragmentBuilder_BindPopupQuizDialogFragment$app_pegadaianRelease() {}

    /**
     * Lookup is by the fragment's exact class; the entry exists only in the maps of components
     * that include this module.
     */
    @Binds
    @IntoMap
    @ClassKey(PopupQuizDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopupQuizDialogFragmentSubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into PopupQuizDialogFragment
     * instances.
     */
    @Subcomponent
    public interface PopupQuizDialogFragmentSubcomponent extends AndroidInjector<PopupQuizDialogFragment> {

        /**
         * The inherited parent bindings include LearningDetailActivityModule's.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PopupQuizDialogFragment> {}

    }

}
