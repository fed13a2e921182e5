package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2ViewModel;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

/**
 * The media picker host's view model.
 */
@Module
public class MultipleMediaPickerV2ActivityModule {

    @Provides
    MultipleMediaPickerV2ViewModel provideMultipleMediaPickerV2ViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new MultipleMediaPickerV2ViewModel(dataManager, schedulerProvider);
    }
}
