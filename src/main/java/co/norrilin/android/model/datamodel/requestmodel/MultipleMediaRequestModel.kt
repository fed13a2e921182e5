/*
 * Groups several MediaRequestModel items under one caption and one mention list, set through
 * chaining setters.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class MultipleMediaRequestModel {

    @SerializedName("caption")
    private var caption: String? = null
    /**
     * The Kotlin property is named resource but serializes as "resources". The list is held by
     * reference, so edits the caller makes before serialization appear in the body.
     */
    @SerializedName("resources")
    private var resource: ArrayList<MediaRequestModel>? = null
    @SerializedName("meta_mentions")
    private var metaMentions: ArrayList<MetaMentionRequestModel>? = null

    fun setCaption(caption: String?): MultipleMediaRequestModel {
        this.caption = caption
        return this
    }

    fun setResource(resource: ArrayList<MediaRequestModel>?): MultipleMediaRequestModel {
        this.resource = resource
        return this
    }

    fun setMetaMentions(metaMentions: ArrayList<MetaMentionRequestModel>?): MultipleMediaRequestModel {
        this.metaMentions = metaMentions
        return this
    }
}
