/*
 * Body for reporting a post, with a reason and a free-text comment sent under "reason" and
 * "comment". Both setters accept null and return this for chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class ReportPostRequestModel {

  @SerializedName("reason")
  private var reason: String? = null

  @SerializedName("comment")
  private var comment: String? = null

  fun setReason(reason: String?): ReportPostRequestModel {
    this.reason = reason
    return this
  }

  fun setComment(comment: String?): ReportPostRequestModel {
    this.comment = comment
    return this
  }

}
