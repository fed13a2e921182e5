package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.group.SelectGroupV2Adapter;
import co.norrilin.android.v2.ui.group.SelectGroupV2ViewModel;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

/**
 * The group picker's view model and list.
 */
@Module
public class SelectGroupV2ActivityModule {

    @Provides
    SelectGroupV2ViewModel provideSelectGroupV2ViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new SelectGroupV2ViewModel(dataManager, schedulerProvider);
    }

    @Provides
    SelectGroupV2Adapter provideSelectGroupV2Adapter() {
        return new SelectGroupV2Adapter();
    }
}
