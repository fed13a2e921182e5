/*
 * Dagger bindings for the learning history list. The view model is built from the shared data
 * manager and scheduler provider, and the adapter has no dependencies. Neither is scoped, so each
 * injection creates a new instance.
 */
package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.user.profile.learninghistory.LearningHistoryViewModel;
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.LearningHistoryAdapter;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

@Module
public class LearningHistoryFragmentModule {

    @Provides
    LearningHistoryViewModel provideLearningHistoryViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new LearningHistoryViewModel(dataManager, schedulerProvider);
    }

    @Provides
    LearningHistoryAdapter provideLearningHistoryAdapter() {
        return new LearningHistoryAdapter();
    }
}
