/*
 * Callback telling the method screen that the code was sent and the code screen can open.
 */
package co.norrilin.android.v2.ui.auth.verification

import co.norrilin.android.v2.ui.base.BaseNavigator

interface VerificationMethodNavigator : BaseNavigator {
    fun openVerificationCode()
}
