package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.di.module.PostComposerV2ActivityModule;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPostComposerV2Activity$app_pegadaianRelease.PostComposerV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPostComposerV2Activity$app_pegadaianRelease {

    private ActivityBuilder_BindPostComposerV2Activity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(PostComposerV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostComposerV2ActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into PostComposerV2Activity
     * instances.
     */
    @Subcomponent(modules = PostComposerV2ActivityModule.class)
    public interface PostComposerV2ActivitySubcomponent extends AndroidInjector<PostComposerV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostComposerV2Activity> {}
    }

}
