package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * An attached file. file_size is in bytes.
 */
data class AttachmentDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("secure_url")
    val secureUrl: String = "",
    @SerializedName("file_name")
    val fileName: String = "",
    @SerializedName("file_size")
    val fileSize: Long = 0,
    @SerializedName("file_type")
    val fileType: String = "",
    @SerializedName("caption")
    val caption: String = "",
    @SerializedName("meta_mentions")
    val metaMentions: ArrayList<MetaMentionDataModel> = arrayListOf()
)
