/*
 * Dagger bindings for the activities list: a view model from the shared data manager and scheduler
 * provider, an adapter, and a layout manager. None is scoped, so every injection gets a new
 * object.
 */
package co.norrilin.android.v2.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.listactivities.ListActivitiesFragment;
import co.norrilin.android.v2.ui.listactivities.ListActivitiesViewModel;
import co.norrilin.android.v2.ui.listactivities.adapter.ListActivitiesAdapter;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class ListActivitiesFragmentModule {

    @Provides
    ListActivitiesViewModel provideListActivitiesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ListActivitiesViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ListActivitiesAdapter provideListActivitiesAdapter() {
        return new ListActivitiesAdapter();
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(ListActivitiesFragment fragment) {
        // Built from the fragment's host activity, so the fragment must be bound in the graph and
        // already attached when injected; a detached fragment's getActivity() returns null.
        return new LinearLayoutManager(fragment.getActivity());
    }
}
