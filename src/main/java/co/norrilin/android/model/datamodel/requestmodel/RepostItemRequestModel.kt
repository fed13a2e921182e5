/*
 * Holds the group id a repost targets, under "group_id". RepostRequestModel nests it under the
 * "repost" key.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class RepostItemRequestModel {
  @SerializedName("group_id")
  private var groupId: Int? = null

  fun setGroupId(groupId: Int?): RepostItemRequestModel {
    this.groupId = groupId
    return this
  }
}
