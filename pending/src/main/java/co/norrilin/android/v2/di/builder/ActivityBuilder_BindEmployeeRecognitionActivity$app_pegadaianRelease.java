package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeRecognitionActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindEmployeeRecognitionActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into EmployeeRecognitionActivity
     * instances.
     */
    public interface EmployeeRecognitionActivitySubcomponent extends AndroidInjector<EmployeeRecognitionActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmployeeRecognitionActivity> {}
    }
}
