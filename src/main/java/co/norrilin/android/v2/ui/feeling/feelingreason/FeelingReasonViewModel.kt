/*
 * Fetches the reasons for one feeling on the io scheduler and delivers them to the navigator on
 * the ui scheduler, showing a progress dialog while the request runs.
 */
package co.norrilin.android.v2.ui.feeling.feelingreason

import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Loads the reasons offered for one feeling.
 */
class FeelingReasonViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<FeelingReasonNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun loadReasons(feelingId: Int) {
        getNavigator()?.showProgressDialog()
        // The subscription goes into the composite disposable together with the view model's other
        // subscriptions. Either outcome dismisses the dialog first.
        getCompositeDisposable().add(getDataManager().getFeelingReason(feelingId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ dataModel ->
            getNavigator()?.dismissProgressDialog()
            // A null data field becomes an empty list, so the screen shows no rows.
            getNavigator()?.showReasons(dataModel.data ?: ArrayList())
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
