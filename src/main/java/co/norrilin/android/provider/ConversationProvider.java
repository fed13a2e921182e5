package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.repository.Repository;
import co.norrilin.android.v2.data.model.Conversation;
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Chat conversations.
 */
public class ConversationProvider {

    private static ConversationProvider instance;

    private final Context context;
    private final ConversationApi api;

    public ConversationProvider(Context context, Repository repository) {
        this.context = context;
        this.api = repository.getRetrofit().create(ConversationApi.class);
        instance = this;
    }

    public static ConversationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConversationProvider(context.getApplicationContext(), new Repository());
        }
        return instance;
    }

    public Observable<Conversation> createConversation(CreateConversationRequest createConversationRequest) {
        return api.createConversation(createConversationRequest);
    }

    interface ConversationApi {

        @POST("conversations")
        Observable<Conversation> createConversation(@Body CreateConversationRequest body);
    }
}
