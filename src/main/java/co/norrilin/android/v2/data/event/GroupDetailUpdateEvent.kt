package co.norrilin.android.v2.data.event

/**
 * Asks an open group screen to reload the group.
 */
class GroupDetailUpdateEvent
