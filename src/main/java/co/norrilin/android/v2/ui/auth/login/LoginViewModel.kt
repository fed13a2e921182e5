/*
 * Holds the log-in form state, sends the credentials with the device and provision tokens to the
 * data manager, and turns the answer into navigator calls. A success either stores the session and
 * runs fetchWhiteLabel before main, or hands the result to a verification screen. HTTP errors
 * choose between the wrong-password and not-active dialogs, and the not-active dialog can call
 * resendActivation. Each request is added to the composite disposable and observed on the UI
 * scheduler.
 */
package co.norrilin.android.v2.ui.auth.login

import androidx.databinding.ObservableField

import co.norrilin.android.Happy5Application
import co.norrilin.android.analytics.AnalyticProvider
import co.norrilin.android.model.datamodel.OrgNameDataModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.model.ZipResetPasswordData
import co.norrilin.android.v2.data.remote.request.DeviceRequest
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.data.remote.request.RegisterTokenRequest
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.Observable
import javax.inject.Inject

class LoginViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<LoginNavigator>(dataManager, schedulerProvider) {
    /**
     * Set by LoginActivity from the org_name extra and read by login and resendActivation; reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var orgName: String
    val password = ObservableField<String>()
    val email = ObservableField<String>()
    val loginEmail = ObservableField<String>()
    val logoUrl = ObservableField<String>()
    /**
     * Copied from the use_tfa extra. Only a true value selects the two-factor branch of login, so
     * null counts as false.
     */
    val useTfa = ObservableField<Boolean>()
    val tfaEnabled = ObservableField<Boolean>(dataManager.isTfaEnabled())

    override fun onEvent(data: Any) {

    }

    fun login() {
        getNavigator()?.hideKeyboard()
        getNavigator()?.showProgressDialog()
        val emailString = email.get() ?: ""
        val passwordString = password.get() ?: ""
        val deviceOs = getDataManager().getDeviceOs()
        val deviceToken = getDataManager().getDeviceToken()
        getCompositeDisposable().add(getDataManager().login(LoginRequest(emailString, passwordString, orgName, getDataManager().getProvisionToken(), deviceToken)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ loginDataModel ->
            getDataManager().saveIdList(ArrayList())
            // When the typed email differs from the stored user email, the stored session data is
            // reset. For example, saved email A and typed email B clear it, while the same email
            // keeps it.
            if (getDataManager().getUserEmail() != email.get()) {
                getDataManager().setSessionData("")
            }
            getNavigator()?.dismissProgressDialog()
            if (useTfa.get() == true) {
                // A non-empty access token completes log-in at once, like the single-step branch.
                // It also saves the typed email as the login email that LoginActivity prefers on
                // the "bca" flavor.
                if (loginDataModel.accessToken != "") {
                    getDataManager().saveLogin(loginDataModel)
                    getDataManager().setOrgName(orgName)
                    getDataManager().setOrganizationId(loginDataModel.me.organization?.id ?: -1)
                    getDataManager().setLoginEmail("${email.get()}")
                    AnalyticProvider.initialize()
                    Happy5Application.getApplicationInstance().setAnalyticsStarted(false)
                    fetchWhiteLabel { getNavigator()?.openMain() }
                } else {
                    // The phone count picks the screen: 2 or more opens the phone-number screen. A
                    // count of 0 or 1 goes to openVerificationMethod, which itself falls back to
                    // the phone screen when the list is empty or null.
                    val phoneSize = loginDataModel.phoneNumber?.size ?: 0;
                    if (phoneSize > 1) {
                        getNavigator()?.openVerificationPhone(loginDataModel)
                    } else {
                        getNavigator()?.openVerificationMethod(loginDataModel)
                    }
                }
            } else {
                getDataManager().saveLogin(loginDataModel)
                getDataManager().setOrgName(orgName)
                getDataManager().setOrganizationId(loginDataModel.me.organization?.id ?: -1)
                AnalyticProvider.initialize()
                Happy5Application.getApplicationInstance().setAnalyticsStarted(false)
                fetchWhiteLabel { getNavigator()?.openMain() }
            }
        }, { error ->
            if (error is HttpException) {
                // A 401 opens the wrong-password dialog and a 422 the not-active one; any other
                // status, or a non-HTTP error, shows the message from getErrorMessage.
                if (error.code() == 401) {
                    getNavigator()?.showWrongPasswordDialog()
                } else if (error.code() == 422) {
                    getNavigator()?.showNotActiveDialog()
                } else {
                    getNavigator()?.onError(getErrorMessage(error))
                }
            } else {
                getNavigator()?.onError(getErrorMessage(error))
            }
            getNavigator()?.dismissProgressDialog()
        }))
    }

    /**
     * Runs from the not-active dialog's button and re-sends the activation for the current email
     * and organization. On success it opens the activation screen with the logo URL, using empty
     * strings for null fields.
     */
    fun resendActivation() {
        getNavigator()?.hideKeyboard()
        getNavigator()?.showProgressDialog()
        val emailString = email.get() ?: ""
        getCompositeDisposable().add(getDataManager().resendVerificationCode(emailString, orgName).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ resendActivationDataModel ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.openActivation(email.get() ?: "" , orgName, logoUrl.get() ?: "")
        }, { error ->
            getNavigator()?.onError(getErrorMessage(error))
            getNavigator()?.dismissProgressDialog()
        }))
    }
}

/**
 * Runs the organization, white-label and token-registration requests together. zip emits only
 * when all three succeed, and any failure goes to the error callback. A password log-in and a
 * two-factor one both finish here, and openMain opens their main screen.
 */
internal fun BaseViewModel<out BaseNavigator>.fetchWhiteLabel(openMain: () -> Unit) {
    val instance = FirebaseInstanceId.getInstance()
    val token = instance.token ?: ""
    getNavigator()?.showProgressDialog()
    getCompositeDisposable().add(
            Observable.zip(getDataManager().checkOrganization(getDataManager().getOrgName()), getDataManager().getWhiteLabel(), getDataManager().registerToken(RegisterTokenRequest(DeviceRequest("android", token))), { organization, whiteLabel, _ ->
                ZipResetPasswordData(organization, whiteLabel)
            }).subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({ data ->
                        val orgName = data.organization.data as OrgNameDataModel?
                        orgName?.let { org ->
                            getDataManager().setAppName(org.app_name)
                            org.color?.let { color ->
                                getDataManager().setColor(color)
                            }
                        }
                        // The payload is cast to a string map without a check, and each entry is
                        // passed to setWhiteLabel under its own key.
                        val whiteLabelBundle = data.whiteLabel.data as Map<String, String>
                        whiteLabelBundle.forEach { (key, value) ->
                            getDataManager().setWhiteLabel(key, value)
                        }
                        getNavigator()?.dismissProgressDialog()
                        openMain()
                    }, { error ->
                        Crashlytics.logException(error)
                        getNavigator()?.dismissProgressDialog()
                        // Main opens on failure too, so a failed organization, white-label or
                        // token request is only logged and does not block log-in.
                        openMain()
                    })
    )
}
