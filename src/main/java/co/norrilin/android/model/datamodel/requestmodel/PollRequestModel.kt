/*
 * Builds the poll section of a post request, which Gson serializes under the JSON keys in the
 * annotations. Each setter stores its argument, null included, and returns the same instance so
 * calls can be chained. Lists are kept by reference, so later changes to a passed ArrayList still
 * show up when the object is serialized.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class PollRequestModel {

  @SerializedName("question")
  private var question: String? = null

  @SerializedName("poll_options_attributes")
  private var pollOptionsAttributes: ArrayList<PollOptionsRequestModel>? = null

  @SerializedName("expiration")
  private var expiration: String? = null

  @SerializedName("participation")
  private var participation: ArrayList<Int>? = null

  @SerializedName("privacy")
  private var privacy: String? = null

  fun setQuestion(question: String?): PollRequestModel {
    this.question = question
    return this
  }

  fun setPollOptionsAttributes(pollOptionsAttributes: ArrayList<PollOptionsRequestModel>?): PollRequestModel {
    this.pollOptionsAttributes = pollOptionsAttributes
    return this
  }

  fun setExpiration(expiration: String?): PollRequestModel {
    this.expiration = expiration
    return this
  }

  fun setParticipation(participation: ArrayList<Int>?): PollRequestModel {
    this.participation = participation
    return this
  }

  fun setPrivacy(privacy: String?): PollRequestModel {
    this.privacy = privacy
    return this
  }

  fun getPrivacy(): String? {
    return privacy
  }

}
