package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.group.GroupDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindGroupDetailActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that injects dependencies into GroupDetailActivity.
     */
    public interface GroupDetailActivitySubcomponent extends AndroidInjector<GroupDetailActivity> {

        abstract class Builder extends AndroidInjector.Builder<GroupDetailActivity> {}

    }
}
