/*
 * Sends a logout request carrying the stored access token through the data manager. It passes the
 * logout URL from the reply to the navigator, and errors go to onError.
 */
package co.norrilin.android.v2.ui.auth.azure

import co.norrilin.android.model.datamodel.requestmodel.LogoutRequestModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Ends the single sign-on session: the server's logout, then the organization's logout page if
 * it has one.
 */
class AzureLogoutViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<AzureLogoutNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun logout() {
        getNavigator()?.showProgressDialog()
        // The token is read from PrefShareUtil at the moment logout is called. The call runs on
        // the io scheduler and delivers on the ui scheduler. A missing data or logoutUrl in the
        // reply yields null, not an error.
        getCompositeDisposable().add(getDataManager().logout(LogoutRequestModel().setToken(PrefShareUtil.getAccessToken())).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ dataModel ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onLoggedOut(dataModel.data?.logoutUrl)
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
