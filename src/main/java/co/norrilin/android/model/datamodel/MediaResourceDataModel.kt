/*
 * Describes a single media resource by id, secure URL, pixel size and type string; MediaDataModel
 * nests one as its optional video.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class MediaResourceDataModel(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("secure_url") val secureUrl: String = "",
        @SerializedName("height") val height: Int = 0,
        @SerializedName("width") val width: Int = 0,
        @SerializedName("resource_type") val resourceType: String = ""
)
