/*
 * Dagger bindings for the colleagues list: a view model from the shared data manager and scheduler
 * provider, an adapter, and a layout manager. None is scoped, so every injection gets a new
 * object.
 */
package co.norrilin.android.v2.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.listcolleagues.ListColleaguesFragment;
import co.norrilin.android.v2.ui.listcolleagues.ListColleaguesViewModel;
import co.norrilin.android.v2.ui.listcolleagues.adapter.ListColleaguesAdapter;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class ListColleaguesFragmentModule {

    @Provides
    ListColleaguesViewModel provideListColleaguesViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ListColleaguesViewModel(dataManager, schedulerProvider);
    }

    @Provides
    ListColleaguesAdapter provideListColleaguesAdapter() {
        return new ListColleaguesAdapter();
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(ListColleaguesFragment fragment) {
        // Built from the fragment's host activity, so the fragment must be bound in the graph and
        // already attached when injected; a detached fragment's getActivity() returns null.
        return new LinearLayoutManager(fragment.getActivity());
    }
}
