package co.norrilin.android.event

import co.norrilin.android.viewmodel.UserProfileViewModel

/**
 * The current user's profile loaded in the main screen, with its time filter.
 */
class ProfileMainEvent(val profile: UserProfileViewModel, val profileId: String?, val profileName: String?)
