package co.norrilin.android.v2.ui.group

import androidx.databinding.ObservableBoolean
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

/**
 * Loads the groups the user may post to.
 */
class SelectGroupV2ViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<SelectGroupV2Navigator>(dataManager, schedulerProvider) {

    val loading = ObservableBoolean(false)

    fun loadGroups() {
        loading.set(true)
        compositeDisposable.add(
            dataManager.getGroupList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading.set(false)
                    navigator?.showGroups(it.data ?: arrayListOf())
                }, {
                    loading.set(false)
                    navigator?.onError(getErrorMessage(it))
                })
        )
    }

    override fun onEvent(event: Any) {
    }
}
