/*
 * Describes one image from JSON: its secure URL, its pixel size and an optional round variant,
 * which stays null when absent.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class PictureDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("secure_url")
    val secureUrl: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("round_picture")
    val roundPicture: RoundPictureDataModel? = null,
)
