package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.LabelFeedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLabelFeedActivity$app_pegadaianRelease.LabelFeedActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLabelFeedActivity$app_pegadaianRelease {

    private ActivityBuilder_BindLabelFeedActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(LabelFeedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LabelFeedActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that injects dependencies into LabelFeedActivity.
     */
    @Subcomponent
    public interface LabelFeedActivitySubcomponent extends AndroidInjector<LabelFeedActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LabelFeedActivity> {}
    }
}
