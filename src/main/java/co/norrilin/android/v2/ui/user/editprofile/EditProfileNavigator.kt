/*
 * Callbacks the view model uses to ask the screen for picture-choice dialogs.
 */
package co.norrilin.android.v2.ui.user.editprofile

import co.norrilin.android.v2.ui.base.BaseNavigator

interface EditProfileNavigator: BaseNavigator{

    fun showProfilePhotoOptions()
    fun showCoverPhotoOptions()
}
