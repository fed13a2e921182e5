package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeFeelingActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindEmployeeFeelingActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into EmployeeFeelingActivity
     * instances.
     */
    public interface EmployeeFeelingActivitySubcomponent extends AndroidInjector<EmployeeFeelingActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmployeeFeelingActivity> {}
    }
}
