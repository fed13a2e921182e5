/*
 * Relays the camera switch and capture actions to the attached navigator, doing nothing if none is
 * set.
 */
package co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2

import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

 class PicturePickerV2ViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<PicturePickerV2Navigator>(dataManager, schedulerProvider) {

    fun onSwitchCamera() {
        getNavigator()?.switchCamera()
    }

    fun onStartCamera() {
        getNavigator()?.startCamera()
    }

    /**
     * Bus events are ignored by this screen.
     */
    public override fun onEvent(event: Any) {
    }
}
