/*
 * Holds a text caption and its mention metadata. PostItemRequestModel uses this type for both
 * thought_attributes and edit_attributes. Setters chain, and the mention list is kept by
 * reference.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class ThoughtRequestModel {

  @SerializedName("caption")
  private var caption: String? = null

  @SerializedName("meta_mentions")
  private var metaMentions: ArrayList<MetaMentionRequestModel>? = null

  fun setMetaMentions(metaMentions: ArrayList<MetaMentionRequestModel>?): ThoughtRequestModel {
    this.metaMentions = metaMentions
    return this
  }

  fun setCaption(caption: String?): ThoughtRequestModel {
    this.caption = caption
    return this
  }

}
