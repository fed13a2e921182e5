/*
 * Sends a skill title under "title". Unlike the other fields in these models, it starts as an
 * empty string rather than null.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class SkillRequestModel {

  @SerializedName("title")
  private var title: String? = ""

  fun setTitle(title: String?): SkillRequestModel {
    this.title = title
    return this
  }
}
