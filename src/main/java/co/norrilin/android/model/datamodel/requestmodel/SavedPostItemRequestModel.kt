/*
 * Holds the id of a post to save, under "post_id". SavedPostRequestModel nests it under
 * "saved_post".
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class SavedPostItemRequestModel {
  @SerializedName("post_id")
  private var postId: Int? = null

  fun setPostId(postId: Int?): SavedPostItemRequestModel {
    this.postId = postId
    return this
  }
}
