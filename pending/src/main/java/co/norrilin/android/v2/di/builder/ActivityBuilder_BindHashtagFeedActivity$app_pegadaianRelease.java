package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.HashtagFeedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindHashtagFeedActivity$app_pegadaianRelease.HashtagFeedActivitySubcomponent.class)
public abstract class ActivityBuilder_BindHashtagFeedActivity$app_pegadaianRelease {

    private ActivityBuilder_BindHashtagFeedActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(HashtagFeedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HashtagFeedActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that injects dependencies into HashtagFeedActivity.
     */
    @Subcomponent
    public interface HashtagFeedActivitySubcomponent extends AndroidInjector<HashtagFeedActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HashtagFeedActivity> {}
    }
}
