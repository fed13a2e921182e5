/*
 * Defines the chat endpoints as a Retrofit interface and builds a client for them. get() assembles
 * an OkHttpClient with the chat header interceptor and 60-second timeouts, then points Retrofit at
 * the derived chat base URL. It adds Gson for bodies and the RxJava2 adapter, so each endpoint
 * returns an Observable.
 */
package co.norrilin.android.v2.data.remote

import co.norrilin.android.api.ApiRoutes
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.data.model.Message
import co.norrilin.android.v2.data.remote.request.AddMessageRequest
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest
import co.norrilin.android.v2.data.remote.request.PostFcmTokenRequest

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The chat API: the same host as the main API, under "/chat" in place of "/culture", signed with
 * the chat token by HeaderChatApiInterceptor.
 */
interface ApiChatHelper {

    companion object {
        /**
         * Each call builds a new OkHttpClient and a new Retrofit, so callers that want one shared
         * instance must keep the result.
         */
        fun get(): ApiChatHelper {
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(HeaderChatApiInterceptor())
                .build()

            // replace swaps every "/culture" in the main base URL, so ".../culture/" becomes
            // ".../chat/". If the URL holds no "/culture", the main API's URL is used unchanged.
            return Retrofit.Builder()
                .baseUrl(ApiRoutes.baseUrl.replace("/culture", "/chat"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build().create(ApiChatHelper::class.java)
        }
    }

    @POST("fcm_tokens")
    fun postToken(@Body body: PostFcmTokenRequest): Observable<Any>

    @POST("conversations")
    fun createConversation(@Body body: CreateConversationRequest): Observable<Conversation>

    @GET("conversations")
    fun getConversations(): Observable<ArrayList<Conversation>>

    /**
     * The id fills {id}, so 42 gives "conversations/42/messages", resolved against the chat base
     * URL.
     */
    @GET("conversations/{id}/messages")
    fun getMessages(@Path("id") conversationId: Int): Observable<ArrayList<Message>>

    @POST("messages")
    fun addMessage(@Body body: AddMessageRequest): Observable<Message>
}
