/*
 * Gives access to conversation creation on the chat API, through the helper returned by
 * ApiChatHelper.Companion.get(). One process-wide instance is kept: every constructor call
 * replaces it, and getInstance builds one with the application context only when none exists yet.
 */
package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.repository.Repository;
import co.norrilin.android.v2.data.model.Conversation;
import co.norrilin.android.v2.data.remote.ApiChatHelper;
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest;

import io.reactivex.Observable;

/**
 * Chat conversations, through the chat API.
 */
public class ConversationProvider {

    private static ConversationProvider instance;

    private final Context context;
    private final ApiChatHelper api;

    public ConversationProvider(Context context, Repository repository) {
        this.context = context;
        this.api = ApiChatHelper.Companion.get();
        instance = this;
    }

    /**
     * Passing the application context lets the long-lived instance avoid holding the caller's own
     * context.
     */
    public static ConversationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConversationProvider(context.getApplicationContext(), new Repository());
        }
        return instance;
    }

    /**
     * Forwards the request unchanged, with no scheduler set, so the caller chooses the threads.
     */
    public Observable<Conversation> createConversation(CreateConversationRequest createConversationRequest) {
        return api.createConversation(createConversationRequest);
    }
}
