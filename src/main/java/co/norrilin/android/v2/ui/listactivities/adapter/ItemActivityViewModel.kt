package co.norrilin.android.v2.ui.listactivities.adapter

import co.norrilin.android.viewmodel.NotificationViewModel

/**
 * One row of the activities list: a notification with its message already rendered from
 * markdown; objectId is what the row opens.
 */
class ItemActivityViewModel(notification: NotificationViewModel, val message: CharSequence) {
    val id: Int = notification.id ?: 0
    val type: String = notification.type ?: ""
    val objectId: Int = notification.objectId
    val status: String? = notification.status
    val avatarUrl: String? = notification.user?.pictureUrl
    val name: String? = notification.user?.fullName
    var isRead: Boolean = notification.isRead
}
