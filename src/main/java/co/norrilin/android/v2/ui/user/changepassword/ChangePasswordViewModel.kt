/*
 * Holds three password fields and sends them as one ChangePasswordRequest on save. It reports
 * through the navigator: a toast and closing the screen on success, onError on failure.
 */
package co.norrilin.android.v2.ui.user.changepassword

import androidx.databinding.ObservableField
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.remote.request.ChangePasswordRequest
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Sends the current password with the new one twice; the server checks both.
 */
class ChangePasswordViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {

    /**
     * All three start as empty strings.
     */
    val currentPassword = ObservableField("")
    val newPassword = ObservableField("")
    val passwordConfirmation = ObservableField("")

    override fun onEvent(event: Any) {
    }

    fun onSaveClicked() {
        navigator?.hideKeyboard()
        navigator?.showProgressDialog()
        // Null field values are sent as empty strings, and no check runs on the client.
        val request = ChangePasswordRequest(currentPassword.get() ?: "", newPassword.get() ?: "", passwordConfirmation.get() ?: "")
        compositeDisposable.add(
            dataManager.changePassword(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer {
                    navigator?.dismissProgressDialog()
                    navigator?.showToast(StringProvider.getInstance().getString("Your password has been changed"))
                    // The screen closes only on success.
                    navigator?.closeScreen()
                }, Consumer { throwable ->
                    navigator?.dismissProgressDialog()
                    // On failure the form stays with the typed values in place, and the progress
                    // dialog has already been dismissed.
                    navigator?.onError(getErrorMessage(throwable))
                })
        )
    }
}
