/*
 * Connects GeneralFeedActivity to dagger.android, declaring a subcomponent that injects it and
 * contributing that subcomponent's builder to the map of injector factories keyed by activity
 * class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feed.GeneralFeedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGeneralFeedActivity$app_pegadaianRelease.GeneralFeedActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGeneralFeedActivity$app_pegadaianRelease {

    private ActivityBuilder_BindGeneralFeedActivity$app_pegadaianRelease() {}

    /**
     * The entry is matched on GeneralFeedActivity's exact class whenever injection for that
     * activity is requested.
     */
    @Binds
    @IntoMap
    @ClassKey(GeneralFeedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GeneralFeedActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface GeneralFeedActivitySubcomponent extends AndroidInjector<GeneralFeedActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GeneralFeedActivity> {}
    }
}
