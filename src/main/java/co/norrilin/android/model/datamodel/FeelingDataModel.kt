package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A feeling type, a feeling reason, or the feeling of a post; color is hex without the "#".
 */
data class FeelingDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("color")
    val color: String = "",
    @SerializedName("sticker_url")
    val stickerUrl: String = "",
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("placeholder")
    val placeholder: Boolean = false
)
