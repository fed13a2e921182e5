/*
 * Adds FeelingStickerV2Activity to dagger.android: the module declares a subcomponent for this
 * activity and binds the subcomponent's builder as the injector factory stored under the
 * activity's class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingsticker.FeelingStickerV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFeelingStickerActivity$app_pegadaianRelease.FeelingStickerV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFeelingStickerActivity$app_pegadaianRelease {

    private ActivityBuilder_BindFeelingStickerActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(FeelingStickerV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeelingStickerV2ActivitySubcomponent.Builder builder);

    /**
     * Each injection request builds a new instance of this subcomponent, so subcomponent-scoped
     * objects last only for that one activity instance.
     */
    @Subcomponent
    public interface FeelingStickerV2ActivitySubcomponent extends AndroidInjector<FeelingStickerV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeelingStickerV2Activity> {}
    }
}
