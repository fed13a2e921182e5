package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeSavedPostsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindEmployeeSavedPostActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into EmployeeSavedPostsActivity
     * instances.
     */
    public interface EmployeeSavedPostsActivitySubcomponent extends AndroidInjector<EmployeeSavedPostsActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmployeeSavedPostsActivity> {}
    }

}
