/*
 * Callback carrying the server's logout URL, which may be null, back to the screen.
 */
package co.norrilin.android.v2.ui.auth.azure

import co.norrilin.android.v2.ui.base.BaseNavigator

interface AzureLogoutNavigator : BaseNavigator {
    fun onLoggedOut(logoutUrl: String?)
}
