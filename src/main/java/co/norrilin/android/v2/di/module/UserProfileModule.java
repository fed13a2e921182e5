/*
 * Dagger binding for the user profile view model, built from the shared data manager and scheduler
 * provider. With no scope, every injection into any component using this module gets its own
 * instance.
 */
package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

/**
 * The profile's view model, for UserProfileV2Activity and UserProfileV2Fragment.
 */
@Module
public class UserProfileModule {

    @Provides
    UserProfileViewModel provideUserProfileViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new UserProfileViewModel(dataManager, schedulerProvider);
    }
}
