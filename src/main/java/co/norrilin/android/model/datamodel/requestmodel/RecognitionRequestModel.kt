/*
 * Carries the details of a recognition: a caption, an image URL with its pixel size, an optional
 * group, and lists of user, skill and value ids. PostItemRequestModel uses this type for both its
 * recognition and group recognition sections. Setters store their arguments as given, null
 * included, and return this for chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class RecognitionRequestModel {

  @SerializedName("caption")
  private var caption: String? = null

  /**
   * Width and height are sent as given, and nothing here checks that they are positive or match
   * the image at image_url.
   */
  @SerializedName("image_width")
  private var imageWidth: Int? = null

  @SerializedName("image_height")
  private var imageHeight: Int? = null

  @SerializedName("image_url")
  private var imageUrl: String? = null

  @SerializedName("group_id")
  private var groupId: Int? = null

  /**
   * The three id lists are held by reference, so edits to a passed list after the call still reach
   * the JSON.
   */
  @SerializedName("user_ids")
  private var userIds: ArrayList<Int>? = null

  @SerializedName("skill_ids")
  private var skillIds: ArrayList<Int>? = null

  @SerializedName("value_ids")
  private var valueIds: ArrayList<Int>? = null

  fun setCaption(caption: String?): RecognitionRequestModel {
    this.caption = caption
    return this
  }

  fun setImageUrl(imageUrl: String?): RecognitionRequestModel {
    this.imageUrl = imageUrl
    return this
  }

  fun setImageWidth(imageWidth: Int?): RecognitionRequestModel {
    this.imageWidth = imageWidth
    return this
  }

  fun setImageHeight(imageHeight: Int?): RecognitionRequestModel {
    this.imageHeight = imageHeight
    return this
  }

  fun setGroupId(groupId: Int?): RecognitionRequestModel {
    this.groupId = groupId
    return this
  }

  fun getGroupId(groupId: Int?): RecognitionRequestModel {
    this.groupId = groupId
    return this
  }

  fun setUserIds(userIds: ArrayList<Int>?): RecognitionRequestModel {
    this.userIds = userIds
    return this
  }

  fun setSkillIds(skillIds: ArrayList<Int>?): RecognitionRequestModel {
    this.skillIds = skillIds
    return this
  }

  fun setValueIds(valueIds: ArrayList<Int>?): RecognitionRequestModel {
    this.valueIds = valueIds
    return this
  }

}
