/*
 * Declares the callbacks the profile view model uses to drive its screen: navigation to
 * recognitions, values, editing and chat, sharing, refreshing, and passing a loaded profile to the
 * screen for display.
 */
package co.norrilin.android.v2.ui.user.profile

import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.ui.base.BaseNavigator

interface UserProfileNavigator : BaseNavigator {

    fun openRecognitions()
    fun openValues()
    fun shareProfile(url: String?, name: String?, title: String?)
    fun openEditProfile()
    fun refreshProfile()
    fun openConversation(conversation: Conversation)
    fun showProfile(
        hasSkills: Boolean,
        hasGroupedValues: Boolean,
        profileViewModel: co.norrilin.android.viewmodel.UserProfileViewModel,
        data: UserDataModel
    )
}
