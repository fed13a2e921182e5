/*
 * Gson-mapped payload carrying a single FCM token under "fcm_token".
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostFcmTokenRequest(
    @SerializedName("fcm_token")
    val fcm_token: String
)
