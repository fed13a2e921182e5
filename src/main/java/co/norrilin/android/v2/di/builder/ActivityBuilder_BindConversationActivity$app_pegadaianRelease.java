/*
 * Registers ConversationActivity for dagger.android injection by declaring a per-activity
 * subcomponent and mapping the activity's class to that subcomponent's builder as an injector
 * factory.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.conversation.ConversationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindConversationActivity$app_pegadaianRelease.ConversationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindConversationActivity$app_pegadaianRelease {

    private ActivityBuilder_BindConversationActivity$app_pegadaianRelease() {}

    /**
     * A component must include this module for the map entry to exist; otherwise injecting
     * ConversationActivity fails for lack of a factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ConversationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ConversationActivitySubcomponent extends AndroidInjector<ConversationActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConversationActivity> {}

    }
}
