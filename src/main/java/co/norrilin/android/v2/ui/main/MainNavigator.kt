/*
 * Declares the actions a main screen must offer its view model, on top of BaseNavigator. These
 * cover showing about-us data, notification counts and floating action items, opening the post
 * composer and the other creation screens, handling share payloads and join-group prompts, and
 * switching tabs.
 */
package co.norrilin.android.v2.ui.main

import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.v2.data.model.share.SharePayload
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.viewmodel.AboutUsViewModel

interface MainNavigator : BaseNavigator {
    fun showAboutUs(aboutUs: AboutUsDataModel)
    fun setNotificationCount(count: Int)
    fun openPostComposer(isMedia: Boolean)
    fun openRecognition()
    fun showFabItems(fabItems: ArrayList<FabModel>)
    fun openFeeling()
    fun openPoll()
    fun collapseFabMenu()
    fun showAboutUsViewModel(aboutUsViewModel: AboutUsViewModel)
    fun showSharePayload(sharePayload: SharePayload)
    fun showJoinGroupPrompt(sharePayload: SharePayload)
    fun openMore()
    fun selectTab(position: Int)
    fun openAboutUs()
}
