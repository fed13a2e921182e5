package co.norrilin.android.viewmodel

import java.util.Date

/**
 * A group of the home grid. groupType is open, closed, private_group, open_moderated,
 * private_moderated or closed_moderated.
 */
open class CoreGroupViewModel {
  var id = -1
  var name: String? = null
  var description: String? = null
  var groupType: String = ""
  var createdAt: Date? = null
  var coverId = 0
  var coverUrl: String? = null
  var memberCount = 0
  var hasNewPost = false

  fun hasNewNotification(): Boolean = hasNewPost

  val type: String
    get() = groupType
}
