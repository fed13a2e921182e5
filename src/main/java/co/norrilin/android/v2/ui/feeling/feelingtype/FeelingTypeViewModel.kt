/*
 * Fetches the feeling types on the io scheduler and reports them, or an error message, to the
 * navigator on the UI scheduler, with a progress dialog shown until either outcome.
 */
package co.norrilin.android.v2.ui.feeling.feelingtype

import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Loads the organization's feelings, the first step of sharing one.
 */
class FeelingTypeViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<FeelingTypeNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun loadFeelings() {
        getNavigator()?.showProgressDialog()
        // Held in the composite disposable, so disposing it drops the request and neither callback
        // runs afterwards.
        getCompositeDisposable().add(getDataManager().getFeelingType().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ dataModel ->
            getNavigator()?.dismissProgressDialog()
            // A response without data shows an empty list rather than nothing.
            getNavigator()?.showFeelings(dataModel.data ?: ArrayList())
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
