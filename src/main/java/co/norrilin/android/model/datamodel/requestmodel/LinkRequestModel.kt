/*
 * Describes a shared link: its URL, description, domain, preview image with its size, a caption
 * and mention metadata. Each setter stores its value and returns this instance, so a caller can
 * build the body in one chained expression. Fields that are never set stay null.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class LinkRequestModel {

    @SerializedName("url_link")
    private var urlLink: String? = null
    @SerializedName("url_desc")
    private var urlDesc: String? = null
    @SerializedName("url_domain")
    private var urlDomain: String? = null
    /**
     * This is the URL of the preview image. Its width and height are set separately, and nothing
     * here ties the three values together.
     */
    @SerializedName("image_url")
    private var imageUrl: String? = null
    @SerializedName("caption")
    private var caption: String? = null
    /**
     * The image dimensions are boxed Ints, so an unknown size stays null rather than being sent as
     * 0.
     */
    @SerializedName("image_width")
    private var imageWidth: Int? = null
    @SerializedName("image_height")
    private var imageHeight: Int? = null
    @SerializedName("meta_mentions")
    private var metaMentions: ArrayList<MetaMentionRequestModel>? = null

    fun setUrlLink(urlLink: String?): LinkRequestModel {
        this.urlLink = urlLink
        return this
    }

    fun setUrlDesc(urlDesc: String?): LinkRequestModel {
        this.urlDesc = urlDesc
        return this
    }

    fun setUrlDomain(urlDomain: String?): LinkRequestModel {
        this.urlDomain = urlDomain
        return this
    }

    fun setImageUrl(imageUrl: String?): LinkRequestModel {
        this.imageUrl = imageUrl
        return this
    }

    fun setCaption(caption: String?): LinkRequestModel {
        this.caption = caption
        return this
    }

    fun setImageWidth(imageWidth: Int?): LinkRequestModel {
        this.imageWidth = imageWidth
        return this
    }

    fun setImageHeight(imageHeight: Int?): LinkRequestModel {
        this.imageHeight = imageHeight
        return this
    }

    fun setMetaMentions(metaMentions: ArrayList<MetaMentionRequestModel>?): LinkRequestModel {
        this.metaMentions = metaMentions
        return this
    }


}
