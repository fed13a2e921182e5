/*
 * Collects profile fields for a user update: nested profile and cover picture objects plus name,
 * title and phone text. The text setters trim their input, while the picture setters store the
 * object as given. All setters return this, so calls chain in any order.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class UserRequestModel {

  @SerializedName("profile_picture_attributes")
  private var profilePictureAttributes: PictureRequestModel? = null

  @SerializedName("cover_picture_attributes")
  private var coverPictureAttributes: PictureRequestModel? = null

  @SerializedName("full_name")
  private var fullName: String? = null

  @SerializedName("first_name")
  private var firstName: String? = null

  @SerializedName("last_name")
  private var lastName: String? = null

  @SerializedName("title")
  private var title: String? = null

  @SerializedName("phone")
  private var phone: String? = null


  fun setProfilePictureAttributes(profilePictureAttributes: PictureRequestModel?): UserRequestModel {
    this.profilePictureAttributes = profilePictureAttributes
    return this
  }

  fun setCoverPictureAttributes(coverPictureAttributes: PictureRequestModel?): UserRequestModel {
    this.coverPictureAttributes = coverPictureAttributes
    return this
  }

  fun setFullName(fullName: String?): UserRequestModel {
    // The lambda it <= ' ' trims characters up to and including space from both ends, so "  a b\n"
    // becomes "a b". Inner spaces stay, a blank string becomes empty, and null stays null.
    this.fullName = fullName?.trim { it <= ' ' }
    return this
  }

  fun setFirstName(firstName: String?): UserRequestModel {
    this.firstName = firstName?.trim { it <= ' ' }
    return this
  }

  fun setLastName(lastName: String?): UserRequestModel {
    this.lastName = lastName?.trim { it <= ' ' }
    return this
  }

  fun setTitle(title: String?): UserRequestModel {
    this.title = title?.trim { it <= ' ' }
    return this
  }

  fun setPhone(phone: String?): UserRequestModel {
    this.phone = phone?.trim { it <= ' ' }
    return this
  }
}
