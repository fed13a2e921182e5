/*
 * Describes a picture by its secure URL, width and height, each set through a chaining setter.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class PictureRequestModel {

    /**
     * These fields start non-null, so unset fields are still serialized, with 0 for the sizes.
     */
    @SerializedName("secure_url")
    private var secureUrl: String? = ""
    @SerializedName("width")
    private var width: Int? = 0
    @SerializedName("height")
    private var height: Int? = 0

    fun setSecureUrl(secureUrl: String?): PictureRequestModel {
        this.secureUrl = secureUrl
        return this
    }

    fun setWidth(width: Int?): PictureRequestModel {
        this.width = width
        return this
    }

    fun setHeight(height: Int?): PictureRequestModel {
        this.height = height
        return this
    }
}
