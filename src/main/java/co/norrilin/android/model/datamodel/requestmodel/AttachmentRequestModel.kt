/*
 * Builds an attachment request body from a caption, a list of file URLs and mention metadata. Each
 * setter returns this instance so calls can chain.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class AttachmentRequestModel {

    @SerializedName("caption")
    private var caption: String? = null
    @SerializedName("file_url")
    private var fileUrl: ArrayList<String>? = null
    @SerializedName("meta_mentions")
    private var metaMentions: ArrayList<MetaMentionRequestModel>? = null

    fun setCaption(caption: String?): AttachmentRequestModel {
        this.caption = caption
        return this
    }

    /**
     * The list is kept by reference, so changes the caller makes before serialization appear in
     * the body.
     */
    fun setFileUrl(fileUrl: ArrayList<String>?): AttachmentRequestModel {
        this.fileUrl = fileUrl
        return this
    }

    fun setMetaMentions(metaMentions: ArrayList<MetaMentionRequestModel>?): AttachmentRequestModel {
        this.metaMentions = metaMentions
        return this
    }
}
