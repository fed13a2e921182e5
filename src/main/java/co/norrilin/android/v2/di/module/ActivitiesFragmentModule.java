/*
 * Provides the view model and adapter for ActivitiesFragment's subcomponent; neither is scoped, so
 * each injection point gets a new instance.
 */
package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.user.profile.activities.ActivitiesViewModel;
import co.norrilin.android.v2.ui.user.profile.activities.adapter.ActivitiesAdapter;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivitiesFragmentModule {

    /**
     * Neither dependency is bound here; both must come from an ancestor component, for example
     * from AppModule's bindings.
     */
    @Provides
    ActivitiesViewModel provideActivitiesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ActivitiesViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ActivitiesAdapter provideActivitiesAdapter() {
        return new ActivitiesAdapter();
    }
}
