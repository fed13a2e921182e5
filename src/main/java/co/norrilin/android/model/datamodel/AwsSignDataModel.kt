package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * presigned_url takes the upload (PUT); secure_url is where the file is read afterwards.
 */
data class AwsSignDataModel(
    @SerializedName("presigned_url")
    val presignedUrl: String = "",
    @SerializedName("secure_url")
    val secureUrl: String = ""
)
