package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingreason.CustomReasonV2Activity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindFeelingCustomReasonActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into CustomReasonV2Activity
     * instances.
     */
    public interface CustomReasonV2ActivitySubcomponent extends AndroidInjector<CustomReasonV2Activity> {

        abstract class Builder extends AndroidInjector.Builder<CustomReasonV2Activity> {}
    }
}
