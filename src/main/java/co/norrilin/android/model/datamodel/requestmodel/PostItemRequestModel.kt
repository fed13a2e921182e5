/*
 * Holds the body of a post request: a post type plus optional nested attribute objects for each
 * kind of content, along with tagging, labels, group and audience lists. Callers chain setters,
 * each returning this, and the filled object is placed inside PostRequestModel under the "post"
 * key before Gson turns it into JSON. Nothing here checks that the nested attributes match
 * postType, so whatever is set is sent.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class PostItemRequestModel {
  @SerializedName("post_type")
  private var postType: String? = null

  @SerializedName("admin_post")
  private var adminPost: Boolean? = null

  @SerializedName("link_attributes")
  private var linkAttributes: LinkRequestModel? = null

  @SerializedName("thought_attributes")
  private var thoughtAttributes: ThoughtRequestModel? = null

  @SerializedName("media_attributes")
  private var mediaAttributes: MediaRequestModel? = null

  @SerializedName("multiple_media_attributes")
  private var multipleMediaAttributes: MultipleMediaRequestModel? = null

  @SerializedName("poll_attributes")
  private var pollAttributes: PollRequestModel? = null

  @SerializedName("feeling_attributes")
  private var feelingAttributes: FeelingRequestModel? = null

  @SerializedName("attachment_attributes")
  private var attachmentAttributes: AttachmentRequestModel? = null

  @SerializedName("recognition_attributes")
  private var recognitionAttributes: RecognitionRequestModel? = null

  /**
   * Uses the same RecognitionRequestModel type as recognition_attributes but is a separate field
   * with its own setter, so either, both or neither may be filled.
   */
  @SerializedName("group_recognition_attributes")
  private var groupRecognitionAttributes: RecognitionRequestModel? = null

  /**
   * Plain integer id lists. Null and empty are different: an empty list serializes as [], while
   * null is left out under Gson's default settings.
   */
  @SerializedName("tagged_users")
  private var taggedUsers: ArrayList<Int>? = null

  @SerializedName("label_ids")
  private var labelIds: ArrayList<Int>? = null

  @SerializedName("group_id")
  private var groupId: Int? = null

  /**
   * Has the same JSON key as the participation field in PollRequestModel but is a separate list at
   * the post level, so setting one does not fill the other.
   */
  @SerializedName("participation")
  private var participation: ArrayList<Int>? = null

  @SerializedName("anonymous")
  private var anonymous: Boolean? = null

  /**
   * Reuses ThoughtRequestModel, so its JSON carries caption and meta_mentions in the same shape as
   * thought_attributes.
   */
  @SerializedName("edit_attributes")
  private var editAttributes: ThoughtRequestModel? = null

  fun setPostType(postType: String?): PostItemRequestModel {
    this.postType = postType
    return this
  }

  fun setAdminPost(adminPost: Boolean?): PostItemRequestModel {
    this.adminPost = adminPost
    return this
  }

  fun setThoughtAttributes(thoughtAttributes: ThoughtRequestModel?): PostItemRequestModel {
    this.thoughtAttributes = thoughtAttributes
    return this
  }

  fun setLinkAttributes(linkAttributes: LinkRequestModel?): PostItemRequestModel {
    this.linkAttributes = linkAttributes
    return this
  }


  fun setMediaAttributes(mediaAttributes: MediaRequestModel?): PostItemRequestModel {
    this.mediaAttributes = mediaAttributes
    return this
  }

  /**
   * The only read accessor here. It returns the stored instance itself, so changes made through it
   * alter what this request will send.
   */
  fun getMediaAttributes(): MediaRequestModel? {
    return this.mediaAttributes
  }

  fun setMultipleMediaAttributes(multipleMediaAttributes: MultipleMediaRequestModel?): PostItemRequestModel {
    this.multipleMediaAttributes = multipleMediaAttributes
    return this
  }

  fun setPollAttributes(pollAttributes: PollRequestModel?): PostItemRequestModel {
    this.pollAttributes = pollAttributes
    return this
  }

  fun setFeelingAttributes(feelingAttributes: FeelingRequestModel?): PostItemRequestModel {
    this.feelingAttributes = feelingAttributes
    return this
  }

  fun setAttachmentAttributes(attachmentAttributes: AttachmentRequestModel?): PostItemRequestModel {
    this.attachmentAttributes = attachmentAttributes
    return this
  }

  fun setRecognitionAttributes(recognitionAttributes: RecognitionRequestModel?): PostItemRequestModel {
    this.recognitionAttributes = recognitionAttributes
    return this
  }

  fun setGroupRecognitionAttributes(groupRecognitionAttributes: RecognitionRequestModel?): PostItemRequestModel {
    this.groupRecognitionAttributes = groupRecognitionAttributes
    return this
  }

  /**
   * Stores the caller's list by reference, so adding ids to it afterwards still changes the
   * serialized tagged_users.
   */
  fun setTaggedUsers(taggedUsers: ArrayList<Int>?): PostItemRequestModel {
    this.taggedUsers = taggedUsers
    return this
  }

  fun setLabelIds(labelIds: ArrayList<Int>?): PostItemRequestModel {
    this.labelIds = labelIds
    return this
  }

  fun setGroupId(groupId: Int?): PostItemRequestModel {
    this.groupId = groupId
    return this
  }

  fun setParticipation(participation: ArrayList<Int>?): PostItemRequestModel {
    this.participation = participation
    return this
  }

  fun setAnonymous(anonymous: Boolean?): PostItemRequestModel {
    this.anonymous = anonymous
    return this
  }

  fun setEditAttributes(editAttributes: ThoughtRequestModel?): PostItemRequestModel {
    this.editAttributes = editAttributes
    return this
  }
}
