package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The token of a share link to a post.
 */
data class TokenDataModel(
    @SerializedName("token")
    val token: String = ""
)
