package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.EmployeeRecentPostsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindEmployeeRecentPostsActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into EmployeeRecentPostsActivity
     * instances.
     */
    public interface EmployeeRecentPostsActivitySubcomponent extends AndroidInjector<EmployeeRecentPostsActivity> {

        abstract class Builder extends AndroidInjector.Builder<EmployeeRecentPostsActivity> {}
    }
}
