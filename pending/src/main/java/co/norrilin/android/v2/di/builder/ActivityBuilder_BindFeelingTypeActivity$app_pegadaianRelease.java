package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindFeelingTypeActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into FeelingTypeActivity
     * instances.
     */
    public interface FeelingTypeActivitySubcomponent extends AndroidInjector<FeelingTypeActivity> {

        abstract class Builder extends AndroidInjector.Builder<FeelingTypeActivity> {}

    }

}
