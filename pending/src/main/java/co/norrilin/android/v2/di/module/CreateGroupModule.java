package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.feed.composer.UserMentionAdapter;
import co.norrilin.android.v2.ui.group.colleague.SelectColleagueViewModel;
import co.norrilin.android.v2.ui.group.colleague.SelectedUserAdapter;
import co.norrilin.android.v2.ui.group.name.GroupNameViewModel;
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityViewModel;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

/**
 * The view models and lists of the three steps of a new group (visibility, name, members); each
 * step's subcomponent uses what it injects.
 */
@Module
public class CreateGroupModule {

    @Provides
    GroupVisibilityViewModel provideGroupVisibilityViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new GroupVisibilityViewModel(dataManager, schedulerProvider);
    }

    @Provides
    GroupNameViewModel provideGroupNameViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new GroupNameViewModel(dataManager, schedulerProvider);
    }

    @Provides
    SelectColleagueViewModel provideSelectColleagueViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new SelectColleagueViewModel(dataManager, schedulerProvider);
    }

    @Provides
    UserMentionAdapter provideUserMentionAdapter() {
        return new UserMentionAdapter();
    }

    @Provides
    SelectedUserAdapter provideSelectedUserAdapter() {
        return new SelectedUserAdapter();
    }
}
