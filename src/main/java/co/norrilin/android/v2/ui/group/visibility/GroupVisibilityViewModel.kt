package co.norrilin.android.v2.ui.group.visibility

import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

/**
 * The first step of a new group: who may see and join it ("open", "closed" or "secret").
 */
class GroupVisibilityViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<GroupVisibilityNavigator>(dataManager, schedulerProvider) {

    fun onOpenSelected() {
        navigator?.onVisibilitySelected("open")
    }

    fun onClosedSelected() {
        navigator?.onVisibilitySelected("closed")
    }

    fun onSecretSelected() {
        navigator?.onVisibilitySelected("secret")
    }

    override fun onEvent(event: Any) {
    }
}
