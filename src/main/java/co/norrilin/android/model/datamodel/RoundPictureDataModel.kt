/*
 * A picture's secure_url address with its width and height, as JSON gives them.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class RoundPictureDataModel(
    @SerializedName("secure_url")
    val secureUrl: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0
)
