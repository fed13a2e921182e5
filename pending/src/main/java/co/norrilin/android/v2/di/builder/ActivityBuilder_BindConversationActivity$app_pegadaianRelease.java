package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.conversation.ConversationActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindConversationActivity$app_pegadaianRelease {

    /**
     * Dagger-android subcomponent that performs member injection into ConversationActivity
     * instances.
     */
    public interface ConversationActivitySubcomponent extends AndroidInjector<ConversationActivity> {

        abstract class Builder extends AndroidInjector.Builder<ConversationActivity> {}

    }
}
