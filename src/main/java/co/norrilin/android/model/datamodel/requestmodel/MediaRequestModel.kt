/*
 * Describes one uploaded media item: its secure URL, dimensions, caption, mentions, file extension
 * and optional video attributes. Instances are built by chaining setters and can be collected into
 * the resources list of MultipleMediaRequestModel.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class MediaRequestModel {

    @SerializedName("secure_url")
    private var secureUrl: String? = null
    /**
     * Width and height are boxed Ints, so dimensions left unset stay null instead of 0.
     */
    @SerializedName("width")
    private var width: Int? = null
    @SerializedName("height")
    private var height: Int? = null
    @SerializedName("caption")
    private var caption: String? = null
    @SerializedName("meta_mentions")
    private var metaMentions: ArrayList<MetaMentionRequestModel>? = null
    @SerializedName("video_attributes")
    private var videoAttributes: VideoRequestModel? = null
    @SerializedName("file_extension")
    private var fileExtension: String? = null

    fun setSecureUrl(secureUrl: String?): MediaRequestModel {
        this.secureUrl = secureUrl
        return this
    }

    fun setWidth(width: Int?): MediaRequestModel {
        this.width = width
        return this
    }

    fun setHeight(height: Int?): MediaRequestModel {
        this.height = height
        return this
    }

    fun setCaption(caption: String?): MediaRequestModel {
        this.caption = caption
        return this
    }

    fun setMetaMentions(metaMentions: ArrayList<MetaMentionRequestModel>?): MediaRequestModel {
        this.metaMentions = metaMentions
        return this
    }

    /**
     * Unlike the other setters, this one takes a non-null VideoRequestModel, so it can set
     * videoAttributes but cannot clear it back to null.
     */
    fun setVideoAttributes(videoAttributes: VideoRequestModel): MediaRequestModel {
        this.videoAttributes = videoAttributes
        return this
    }

    fun setFileExtension(fileExtension: String?): MediaRequestModel {
        this.fileExtension = fileExtension
        return this
    }
}
