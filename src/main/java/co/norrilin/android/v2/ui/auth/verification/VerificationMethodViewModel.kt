/*
 * Builds an AuthRequest from the device token, the phone's id and number, the method, and the
 * organization name, then sends it through the data manager. On success the navigator opens the
 * code screen; on failure it shows the error.
 */
package co.norrilin.android.v2.ui.auth.verification

import co.norrilin.android.model.datamodel.PhoneNumberDataModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.remote.request.AuthRequest
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Asks the server to send a one-time code to the chosen phone, by the chosen method.
 */
class VerificationMethodViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<VerificationMethodNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun requestCode(phone: PhoneNumberDataModel, methodId: String, methodName: String, orgName: String) {
        getNavigator()?.showProgressDialog()
        // The device token is read from the data manager anew on each tap.
        val request = AuthRequest(getDataManager().getDeviceToken(), phone.id, phone.number, methodId, methodName, orgName)
        // Both branches dismiss the progress dialog before calling back. The io/ui scheduler pair
        // runs the request off the callback thread.
        getCompositeDisposable().add(getDataManager().requestDeviceOtp(request).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.openVerificationCode()
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
