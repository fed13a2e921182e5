package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * A user as the screens show one. userId and uniqueKey are the id as text.
 */
open class UserViewModel() : Serializable {
  var id = -1
  var firstName: String? = null
  var lastName: String? = null
  var fullName: String = ""
  var email: String? = null
  var jobTitle: String? = null
  var phoneNumber: String? = null
  var layerId: String? = null
  var pictureUrl: String? = null
  var coverUrl: String? = null
  var isAdmin = false
  var isSelected = false

  constructor(id: Int, fullName: String?) : this() {
    this.id = id
    this.fullName = fullName ?: ""
  }

  val name: String
    get() = fullName

  /** The picture's address, under the name the generated bindings read. */
  val image: String?
    get() = pictureUrl

  val displayName: String?
    get() = if (fullName.isEmpty()) firstName else fullName

  val userId: String
    get() = id.toString()

  val uniqueKey: String
    get() = id.toString()
}
