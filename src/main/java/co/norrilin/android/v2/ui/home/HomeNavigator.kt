/*
 * Lists the screen actions that HomeFragment carries out when its view model asks, from feed
 * launches to highlight auto-scroll.
 */
package co.norrilin.android.v2.ui.home

import co.norrilin.android.v2.ui.base.BaseNavigator

interface HomeNavigator : BaseNavigator {
    fun reloadContent()
    fun openGroupVisibility()
    fun openFeelingFeed()
    fun openRecognitionFeed()
    fun openSurveyFeed()
    fun openSelectGroupForRecognition()
    fun startAutoScroll()
    fun stopAutoScroll()
}
