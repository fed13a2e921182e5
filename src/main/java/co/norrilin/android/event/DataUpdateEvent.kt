package co.norrilin.android.event

/**
 * Data shown elsewhere has changed and should be loaded again.
 */
class DataUpdateEvent
