/*
 * Gson model that nests the Organization, Post, User and Group objects under matching JSON keys,
 * with all four declared non-null.
 */
package co.norrilin.android.v2.data.model.share

import com.google.gson.annotations.SerializedName

data class SharePayload(
    @SerializedName("organization")
    val organization: Organization,
    @SerializedName("post")
    val post: Post,
    @SerializedName("user")
    val user: User,
    @SerializedName("group")
    val group: Group
)
