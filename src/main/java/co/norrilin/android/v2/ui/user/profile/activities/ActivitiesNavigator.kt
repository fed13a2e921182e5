package co.norrilin.android.v2.ui.user.profile.activities

import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

/**
 * Called with the profile's user data each time the host's profile is loaded.
 */
interface ActivitiesNavigator : BaseNavigator {
    fun onUserDataReceived(user: UserDataModel)
}
