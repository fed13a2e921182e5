package co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2

import co.norrilin.android.v2.ui.base.BaseNavigator

/**
 * Actions the view model triggers on the camera screen.
 */
interface PicturePickerV2Navigator : BaseNavigator {
    fun startCamera()
    fun switchCamera()
}
