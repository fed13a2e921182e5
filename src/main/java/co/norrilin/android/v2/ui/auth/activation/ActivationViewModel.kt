/*
 * Checks that both password entries match, then submits code, password, confirmation and
 * organization through the data manager, reporting progress, success and errors to the navigator.
 */
package co.norrilin.android.v2.ui.auth.activation

import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.remote.request.ResetPasswordRequest
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Activates an account with the code sent by email and the password the user chooses.
 */
class ActivationViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<ActivationNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun activate(code: String, password: String, confirmation: String, orgName: String) {
        // A mismatch is caught here, before the keyboard is hidden or any request is sent. Two
        // empty entries count as equal and pass this check.
        if (password != confirmation) {
            getNavigator()?.onError(StringProvider.getInstance().getString("Password confirmation doesn't match"))
            return
        }
        getNavigator()?.hideKeyboard()
        getNavigator()?.showProgressDialog()
        // The request runs on the io scheduler and delivers on the ui scheduler. It is added to
        // the composite disposable, so disposing that also drops the result. Both branches dismiss
        // the dialog first.
        getCompositeDisposable().add(getDataManager().submitNewActivationCode(ResetPasswordRequest(code, password, confirmation, orgName)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onActivated()
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
