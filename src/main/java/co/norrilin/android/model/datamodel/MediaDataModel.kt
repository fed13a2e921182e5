/*
 * Holds one media item read by Gson from snake_case JSON keys, with a list of mention ranges and
 * an optional nested video resource.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys absent
 * from the JSON keep these defaults.
 */
data class MediaDataModel(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("caption") val caption: String = "",
        @SerializedName("secure_url") val secureUrl: String = "",
        @SerializedName("width") val width: Int = 0,
        @SerializedName("height") val height: Int = 0,
        @SerializedName("resource_type") val resourceType: String = "",
        @SerializedName("meta_mentions") val metaMentions: ArrayList<MetaMentionDataModel> = ArrayList(),
        @SerializedName("video") val video: MediaResourceDataModel? = null
)
