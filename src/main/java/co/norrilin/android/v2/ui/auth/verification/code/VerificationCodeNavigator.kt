/*
 * Callback the code screen implements to move on to the main screen.
 */
package co.norrilin.android.v2.ui.auth.verification.code

import co.norrilin.android.v2.ui.base.BaseNavigator

interface VerificationCodeNavigator : BaseNavigator {
    fun openMain()
}
