/*
 * Gson model of a user: a non-null full name and a nullable profile picture string.
 */
package co.norrilin.android.v2.data.model.share

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("full_name")
    val full_name: String,
    @SerializedName("profile_picture")
    val profile_picture: String?
)
