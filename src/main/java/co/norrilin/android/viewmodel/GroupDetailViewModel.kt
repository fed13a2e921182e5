package co.norrilin.android.viewmodel

/**
 * A group's page: membershipStatus is member, pending or none; membershipType is admin or member.
 */
class GroupDetailViewModel : CoreGroupViewModel() {
  var membershipStatus: String? = null
  var membershipType: String? = null
  var adminCount = 0
  var allowPost = false
  var notification = false
  var allowedDownloadableExtension: ArrayList<String> = ArrayList()
  var members: ArrayList<UserViewModel> = ArrayList()
  var creator: UserViewModel? = null
  var orgLogoUrl: String? = null

  /** The group's own part: id, name, type, cover. */
  val group: CoreGroupViewModel
    get() = this
}
