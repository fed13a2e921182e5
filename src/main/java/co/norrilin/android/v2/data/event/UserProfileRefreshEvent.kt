package co.norrilin.android.v2.data.event

/**
 * Asks the profile screens to reload the profile, e.g. after points changed.
 */
class UserProfileRefreshEvent
