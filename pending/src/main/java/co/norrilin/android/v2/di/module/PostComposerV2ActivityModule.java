package co.norrilin.android.v2.di.module;

import co.norrilin.android.v2.data.DataManager;
import co.norrilin.android.v2.ui.feed.composer.HashtagMentionAdapter;
import co.norrilin.android.v2.ui.feed.composer.PostComposerViewModel;
import co.norrilin.android.v2.ui.feed.composer.UserMentionAdapter;
import co.norrilin.android.v2.util.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;

/**
 * The post composer's view model and its two suggestion lists; nothing is scoped.
 */
@Module
public class PostComposerV2ActivityModule {

    @Provides
    PostComposerViewModel providePostComposerViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new PostComposerViewModel(dataManager, schedulerProvider);
    }

    @Provides
    UserMentionAdapter provideUserMentionAdapter() {
        return new UserMentionAdapter();
    }

    @Provides
    HashtagMentionAdapter provideHashtagMentionAdapter() {
        return new HashtagMentionAdapter();
    }
}
