/*
 * Wraps a RepostItemRequestModel so that the JSON body reads {"repost": {"group_id": ...}}.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class RepostRequestModel {

  @SerializedName("repost")
  private var repost: RepostItemRequestModel? = null

  fun setRepost(repost: RepostItemRequestModel?): RepostRequestModel {
    this.repost = repost
    return this
  }
}
