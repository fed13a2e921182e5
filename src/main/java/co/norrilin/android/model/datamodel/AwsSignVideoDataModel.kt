package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Upload and read addresses for a video and its thumbnail.
 */
data class AwsSignVideoDataModel(
    @SerializedName("video")
    val video: AwsSignDataModel = AwsSignDataModel(),
    @SerializedName("thumbnail")
    val thumbnail: AwsSignDataModel = AwsSignDataModel()
)
