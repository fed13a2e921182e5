package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.post.file.FileDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindFileDetailActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that injects dependencies into FileDetailActivity.
     */
    public interface FileDetailActivitySubcomponent extends AndroidInjector<FileDetailActivity> {

        abstract class Builder extends AndroidInjector.Builder<FileDetailActivity> {}

    }

}
