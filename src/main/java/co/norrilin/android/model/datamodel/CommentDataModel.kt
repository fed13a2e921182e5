/*
 * Holds one comment parsed by Gson from JSON: its id, text, creation time string, author,
 * mentions, and three flags about deleting and editing.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class CommentDataModel constructor(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("user")
    val user: UserDataModel? = null,
    @SerializedName("meta_mentions")
    val metaMentions: ArrayList<MetaMentionDataModel> = arrayListOf(),
    @SerializedName("deletable")
    val deletable: Boolean = false,
    @SerializedName("edited")
    val edited: Boolean = false,
    @SerializedName("editable")
    val editable: Boolean = false
)
