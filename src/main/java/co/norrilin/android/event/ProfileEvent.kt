package co.norrilin.android.event

import co.norrilin.android.viewmodel.UserProfileViewModel

/**
 * A profile loaded in a profile screen, with its time filter.
 */
class ProfileEvent(val profile: UserProfileViewModel, val profileId: String?, val profileName: String?)
