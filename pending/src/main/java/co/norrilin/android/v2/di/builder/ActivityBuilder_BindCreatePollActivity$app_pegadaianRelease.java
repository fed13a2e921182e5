package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.poll.CreatePollV2Activity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindCreatePollActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into CreatePollV2Activity
     * instances.
     */
    public interface CreatePollV2ActivitySubcomponent extends AndroidInjector<CreatePollV2Activity> {

        abstract class Builder extends AndroidInjector.Builder<CreatePollV2Activity> {}
    }

}
