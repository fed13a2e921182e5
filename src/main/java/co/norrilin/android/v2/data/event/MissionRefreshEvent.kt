package co.norrilin.android.v2.data.event

/**
 * Asks the learning screens to reload the missions.
 */
class MissionRefreshEvent
