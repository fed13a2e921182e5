package co.norrilin.android.v2.data.event

/**
 * Asks for the unread notification count again.
 */
class NotificationRefreshEvent
