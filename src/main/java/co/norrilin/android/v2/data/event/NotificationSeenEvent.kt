package co.norrilin.android.v2.data.event

/**
 * One notification was read: the badge goes down by one.
 */
class NotificationSeenEvent
