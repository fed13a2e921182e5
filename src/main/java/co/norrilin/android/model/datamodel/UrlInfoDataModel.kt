package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The preview of a link, as the crawler reads it.
 */
data class UrlInfoDataModel(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("domain")
    val domain: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("uri")
    val uri: String = ""
)
