package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingreason.FeelingReasonV2Activity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindFeelingReasonActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into FeelingReasonV2Activity
     * instances.
     */
    public interface FeelingReasonV2ActivitySubcomponent extends AndroidInjector<FeelingReasonV2Activity> {

        abstract class Builder extends AndroidInjector.Builder<FeelingReasonV2Activity> {}
    }
}
