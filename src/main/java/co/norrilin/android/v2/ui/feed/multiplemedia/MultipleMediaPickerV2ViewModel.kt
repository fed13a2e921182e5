package co.norrilin.android.v2.ui.feed.multiplemedia

import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

/**
 * The media picker's host: its pages (gallery, camera, video) do the work; this only names the
 * gallery folders to choose from.
 */
class MultipleMediaPickerV2ViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {

    val directories = listOf("Pictures", "Video")

    override fun onEvent(event: Any) {
    }
}
