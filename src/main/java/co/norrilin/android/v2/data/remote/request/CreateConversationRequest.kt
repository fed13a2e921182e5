/*
 * Gson-mapped payload naming a recipient by string id and attaching a list of Metadata entries
 * under "metadata".
 */
package co.norrilin.android.v2.data.remote.request

import co.norrilin.android.v2.data.model.Metadata

import com.google.gson.annotations.SerializedName

data class CreateConversationRequest(
    @SerializedName("recipient_id")
    val recipientId: String,
    @SerializedName("metadata")
    val metadata: List<Metadata>
)
