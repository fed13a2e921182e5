/*
 * Wraps a SavedPostItemRequestModel so that the body reads {"saved_post": {"post_id": ...}}.
 * setSavedPost returns this for chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class SavedPostRequestModel {

  @SerializedName("saved_post")
  private var savedPost: SavedPostItemRequestModel? = null

  fun setSavedPost(savedPost: SavedPostItemRequestModel?): SavedPostRequestModel {
    this.savedPost = savedPost
    return this
  }
}
