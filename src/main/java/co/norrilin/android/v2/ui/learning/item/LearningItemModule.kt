/*
 * Dagger module that supplies the learning list's view model, layout manager and adapter. None of
 * the @Provides methods is scoped, so each injection gets a new instance. The layout manager takes
 * the fragment's activity as context, so the graph must supply the fragment.
 */
package co.norrilin.android.v2.ui.learning.item

import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.learning.adapter.LearningAdapter
import co.norrilin.android.v2.util.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class LearningItemModule {
    @Provides
    fun provideLearningViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider): LearningViewModel {
        return LearningViewModel(dataManager, schedulerProvider)
    }

    @Provides
    fun provideLinearLayoutManager(fragment: LearningFragment): LinearLayoutManager {
        return LinearLayoutManager(fragment.activity)
    }

    @Provides
    fun provideLearningAdapter(): LearningAdapter {
        return LearningAdapter()
    }
}
