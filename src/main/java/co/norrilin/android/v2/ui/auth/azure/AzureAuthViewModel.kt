/*
 * Fetches the session with the data manager's getAuth call and stores it with the organization id.
 * It then tells the navigator to open main; a failure shows the error message instead.
 */
package co.norrilin.android.v2.ui.auth.azure

import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Signs in with the organization's single sign-on: the server answers GET auth with the session,
 * which is stored as a login is.
 */
class AzureAuthViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<AzureAuthNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun signIn() {
        getNavigator()?.showProgressDialog()
        // saveLogin and setOrganizationId both run before openMain, so the main screen starts with
        // the session already stored.
        getCompositeDisposable().add(getDataManager().getAuth().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ loginDataModel ->
            getDataManager().saveLogin(loginDataModel)
            // When me.organization is null, -1 is stored as the organization id.
            getDataManager().setOrganizationId(loginDataModel.me.organization?.id ?: -1)
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.openMain()
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
