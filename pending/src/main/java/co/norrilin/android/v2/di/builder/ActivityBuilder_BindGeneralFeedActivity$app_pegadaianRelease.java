package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.GeneralFeedActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindGeneralFeedActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that injects dependencies into GeneralFeedActivity.
     */
    public interface GeneralFeedActivitySubcomponent extends AndroidInjector<GeneralFeedActivity> {

        abstract class Builder extends AndroidInjector.Builder<GeneralFeedActivity> {}
    }
}
