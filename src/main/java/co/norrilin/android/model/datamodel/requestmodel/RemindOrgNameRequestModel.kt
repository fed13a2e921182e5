/*
 * Sends one email value under the "email" key.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class RemindOrgNameRequestModel {
  @SerializedName("email")
  private var email: String? = null

  fun setEmail(email: String?): RemindOrgNameRequestModel {
    // Trims characters at or below space from both ends, so " x\t" becomes "x". Null stays null.
    this.email = email?.trim { it <= ' ' }
    return this
  }
}
