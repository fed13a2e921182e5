/*
 * Wraps a PostItemRequestModel under the "post" key, giving the JSON body the form {"post":
 * {...}}. setPost returns this for chaining, and getPost returns the same stored instance.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class PostRequestModel {
  @SerializedName("post")
  private var post: PostItemRequestModel? = null

  fun setPost(post: PostItemRequestModel?): PostRequestModel {
    this.post = post
    return this
  }

  fun getPost(): PostItemRequestModel? {
    return post
  }
}
