package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * One notification: type names the content, object_id the post (or group, user) it is about.
 */
data class NotificationDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("object_id")
    val objectId: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("read")
    var read: Boolean = false,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("user")
    val user: UserDataModel? = null
)
