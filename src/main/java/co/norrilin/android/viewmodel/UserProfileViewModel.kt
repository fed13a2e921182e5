package co.norrilin.android.viewmodel

/**
 * The profile a profile screen shows.
 */
class UserProfileViewModel {
  var userId: Int? = null
  var user: UserViewModel? = null
}
