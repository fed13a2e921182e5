package co.norrilin.android.v2.data.event

/**
 * Sent after the user edited the profile.
 */
class UpdateProfileEvent
