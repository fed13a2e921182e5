package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.post.BaseDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindBaseDetailActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that injects dependencies into BaseDetailActivity.
     */
    public interface BaseDetailActivitySubcomponent extends AndroidInjector<BaseDetailActivity> {

        abstract class Builder extends AndroidInjector.Builder<BaseDetailActivity> {}

    }

}
