package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feeling.FeelingDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindFeelingDetailActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into FeelingDetailActivity
     * instances.
     */
    public interface FeelingDetailActivitySubcomponent extends AndroidInjector<FeelingDetailActivity> {

        abstract class Builder extends AndroidInjector.Builder<FeelingDetailActivity> {}

    }

}
