/*
 * Dagger bindings for the learning detail screen: a view model from the shared data manager and
 * scheduler provider, a mission adapter, and a vertical layout manager. None is scoped, so each
 * request gets a fresh object.
 */
package co.norrilin.android.v2.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.learning.adapter.MissionAdapter;
import co.norrilin.android.v2.ui.learning.detail.LearningDetailActivity;
import co.norrilin.android.v2.ui.learning.detail.LearningDetailViewModel;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class LearningDetailActivityModule {

    @Provides
    LearningDetailViewModel provideLearningDetailViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new LearningDetailViewModel(dataManager, schedulerProvider);
    }

    @Provides
    MissionAdapter provideMissionAdapter() {
        return new MissionAdapter();
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(LearningDetailActivity activity) {
        // The activity itself is the context here, not a fragment's getActivity().
        return new LinearLayoutManager(activity);
    }
}
