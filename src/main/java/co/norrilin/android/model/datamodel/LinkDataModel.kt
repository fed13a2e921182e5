/*
 * A link post as JSON gives it: the address, the preview read for it (title, description, domain,
 * image), the caption and its meta mentions.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON leaves an empty string or an empty
 * list.
 */
data class LinkDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("domain")
    val domain: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("caption")
    val caption: String = "",
    @SerializedName("meta_mentions")
    val metaMentions: ArrayList<MetaMentionDataModel> = arrayListOf()
)
