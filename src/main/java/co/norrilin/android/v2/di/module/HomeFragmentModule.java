/*
 * Dagger bindings for the home screen. The view model is built from the shared data manager and
 * scheduler provider, and the two adapters need nothing. Both layout managers are created from the
 * activity that holds the injected HomeFragment, so that fragment must be bound in the graph where
 * this module is installed.
 */
package co.norrilin.android.v2.di.module;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.home.HomeFragment;
import co.norrilin.android.v2.ui.home.HomeViewModel;
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter;
import co.norrilin.android.v2.ui.home.adapter.HomeAdapter;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

/**
 * Nothing is scoped, so each field gets its own instance (HomeFragment takes two linear layout
 * managers).
 */
@Module
public class HomeFragmentModule {

    @Provides
    HomeViewModel provideHomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new HomeViewModel(dataManager, schedulerProvider);
    }

    @Provides
    HomeAdapter provideHomeAdapter() {
        return new HomeAdapter();
    }

    @Provides
    HighlightAdapter provideHighlightAdapter() {
        return new HighlightAdapter();
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager(HomeFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity());
    }

    @Provides
    GridLayoutManager provideGridLayoutManager(HomeFragment fragment) {
        // Span count 1 puts one item in each row, so this grid lays out like a vertical list until
        // the span count changes.
        return new GridLayoutManager(fragment.getActivity(), 1);
    }
}
