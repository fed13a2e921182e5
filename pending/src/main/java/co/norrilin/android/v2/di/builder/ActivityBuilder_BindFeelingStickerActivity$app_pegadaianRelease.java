package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingsticker.FeelingStickerV2Activity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindFeelingStickerActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into each
     * FeelingStickerV2Activity instance.
     */
    public interface FeelingStickerV2ActivitySubcomponent extends AndroidInjector<FeelingStickerV2Activity> {

        abstract class Builder extends AndroidInjector.Builder<FeelingStickerV2Activity> {}
    }
}
