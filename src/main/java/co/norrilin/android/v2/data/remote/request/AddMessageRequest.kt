/*
 * Gson-mapped payload holding a conversation id and message body as JSON.
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class AddMessageRequest(
    @SerializedName("conversation_id")
    val conversationId: Int,
    @SerializedName("body")
    val body: String
)
