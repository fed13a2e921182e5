package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A text post: its content and the mentions placed in it.
 */
data class ThoughtDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("meta_mentions")
    val metaMentions: ArrayList<MetaMentionDataModel> = arrayListOf()
)
