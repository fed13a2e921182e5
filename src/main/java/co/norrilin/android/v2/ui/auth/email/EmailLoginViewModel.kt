/*
 * Looks up a trimmed email with the data manager's user status check and routes the result. A
 * missing status or the status "not_found" shows an error; any other status opens the log-in
 * screen.
 */
package co.norrilin.android.v2.ui.auth.email

import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Finds the organization of a work email: a known email goes on to the password screen of its
 * organization, an unknown one stays here with a message.
 */
class EmailLoginViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<EmailLoginNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun checkEmail(email: String) {
        getNavigator()?.hideKeyboard()
        getNavigator()?.showProgressDialog()
        getCompositeDisposable().add(getDataManager().checkUserStatus(email.trim()).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ status ->
            getNavigator()?.dismissProgressDialog()
            val userStatus = status.data
            // Only a null status and the exact string "not_found" count as unregistered. Any other
            // value, even an unexpected one, goes on to the log-in screen.
            if (userStatus == null || userStatus.userStatus == "not_found") {
                getNavigator()?.onError(StringProvider.getInstance().getString("Email not registered"))
            } else {
                val organization = userStatus.organizations
                // `use_tfa == true` turns a null flag into false. An email typed with surrounding
                // spaces is both looked up and forwarded in trimmed form.
                getNavigator()?.openLogin(email.trim(), organization.teamName, organization.logoUrl, status.use_tfa == true)
            }
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
