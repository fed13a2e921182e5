/*
 * Callback ActivationViewModel uses to report a successful activation to its screen.
 */
package co.norrilin.android.v2.ui.auth.activation

import co.norrilin.android.v2.ui.base.BaseNavigator

interface ActivationNavigator : BaseNavigator {
    fun onActivated()
}
