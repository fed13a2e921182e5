/*
 * Holds a user's nullable name, contact, picture, gender and birth date fields for one profile.
 */
package co.norrilin.android.viewmodel

/**
 * The profile a profile screen shows and edits.
 */
class UserProfileViewModel {
  var userId: Int? = null
  var firstName: String? = null
  var lastName: String? = null
  var fullName: String? = null
  var email: String? = null
  var jobTitle: String? = null
  var phoneNumber: String? = null
  var pictureUrl: String? = null
  var coverUrl: String? = null
  var gender: String? = null
  var birthDate: String? = null

  /**
   * Gives -1 while userId is null, so callers get an Int without a null check.
   */
  val id: Int
    get() = userId ?: -1
}
