/*
 * Lists the screen and dialog actions LoginViewModel requests after a log-in or resend attempt;
 * LoginActivity implements them.
 */
package co.norrilin.android.v2.ui.auth.login

import co.norrilin.android.model.datamodel.LoginDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

interface LoginNavigator : BaseNavigator {
    fun openVerificationMethod(loginDataModel: LoginDataModel)
    fun openActivation(email: String, orgName: String, logoUrl: String)
    fun openVerificationPhone(loginDataModel: LoginDataModel)
    fun showWrongPasswordDialog()
    fun showNotActiveDialog()
    fun openMain()
}
