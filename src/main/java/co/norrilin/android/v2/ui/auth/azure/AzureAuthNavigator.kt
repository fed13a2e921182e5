/*
 * Callback AzureAuthViewModel uses to leave sign-in once the session is stored.
 */
package co.norrilin.android.v2.ui.auth.azure

import co.norrilin.android.v2.ui.base.BaseNavigator

interface AzureAuthNavigator : BaseNavigator {
    fun openMain()
}
