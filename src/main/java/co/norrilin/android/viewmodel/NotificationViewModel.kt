package co.norrilin.android.viewmodel

import java.util.Date

/**
 * type names what the notification is about (thought, poll, group, ...), objectId its id.
 */
class NotificationViewModel {
  var id: Int? = null
  var type: String? = null
  var objectId = 0
  var status: String? = null
  var message: String? = null
  var isRead = false
  var createdAt: Date? = null
  var user: UserViewModel? = null
}
