/*
 * Builds an AuthSubmit from the credentials, the code and the device details, and sends it on the
 * io scheduler with the result handled on the ui scheduler. The subscription joins the base
 * class's composite disposable. On success it stores the session and organization, restarts
 * analytics, and opens the main screen from fetchWhiteLabel's callback. On failure it shows the
 * error text.
 */
package co.norrilin.android.v2.ui.auth.verification.code

import co.norrilin.android.Happy5Application
import co.norrilin.android.analytics.AnalyticProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.remote.request.AuthSubmit
import co.norrilin.android.v2.ui.auth.login.fetchWhiteLabel
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Sends the one-time code with the credentials; the answer is the session, stored and finished as a
 * password log-in is.
 */
class VerificationCodeViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<VerificationCodeNavigator>(dataManager, schedulerProvider) {

    /**
     * RxBus events are ignored on this screen.
     */
    override fun onEvent(event: Any) {

    }

    /**
     * The keyboard is hidden and the progress dialog shown before the call; both outcomes dismiss
     * the dialog again.
     */
    fun submitCode(code: String, email: String, password: String, orgName: String) {
        getNavigator()?.hideKeyboard()
        getNavigator()?.showProgressDialog()
        // The client type is always "android". The device OS and device token are read from the
        // data manager when the code is submitted.
        val request = AuthSubmit(email, password, orgName, "android", getDataManager().getDeviceOs(), getDataManager().getDeviceToken(), code)
        getCompositeDisposable().add(getDataManager().submitDeviceOtp(request).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ loginDataModel ->
            getDataManager().saveLogin(loginDataModel)
            getDataManager().setOrgName(orgName)
            // If the returned user has no organization, -1 is stored as the organization id.
            getDataManager().setOrganizationId(loginDataModel.me.organization?.id ?: -1)
            getDataManager().setLoginEmail(email)
            getNavigator()?.dismissProgressDialog()
            // Analytics is initialized afresh for the new session, and the application's started
            // flag is cleared.
            AnalyticProvider.initialize()
            Happy5Application.getApplicationInstance().setAnalyticsStarted(false)
            fetchWhiteLabel { getNavigator()?.openMain() }
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            // The message comes from getErrorMessage, which gives "401" for a revoked session.
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
