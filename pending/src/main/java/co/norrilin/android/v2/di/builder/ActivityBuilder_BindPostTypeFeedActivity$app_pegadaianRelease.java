package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.PostTypeFeedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPostTypeFeedActivity$app_pegadaianRelease.PostTypeFeedActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPostTypeFeedActivity$app_pegadaianRelease {

    private ActivityBuilder_BindPostTypeFeedActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(PostTypeFeedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostTypeFeedActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that injects dependencies into PostTypeFeedActivity.
     */
    @Subcomponent
    public interface PostTypeFeedActivitySubcomponent extends AndroidInjector<PostTypeFeedActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostTypeFeedActivity> {}
    }
}
