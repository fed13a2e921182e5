package co.norrilin.android.v2.ui.auth.email

import co.norrilin.android.v2.ui.base.BaseNavigator

/**
 * Callbacks EmailLoginViewModel uses to move EmailLoginActivity on to the password screen.
 */
interface EmailLoginNavigator : BaseNavigator {
    fun openLogin(email: String, orgName: String, logoUrl: String, useTfa: Boolean)
}
