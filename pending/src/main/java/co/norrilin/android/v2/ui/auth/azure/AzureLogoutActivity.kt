package co.norrilin.android.v2.ui.auth.azure

import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.ActivityAzureLogoutBinding
import co.norrilin.android.util.AppUtils
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Single sign-on: ends the session on the server, then on this device (AppUtils.handleLogout).
 */
class AzureLogoutActivity : BaseActivity<ActivityAzureLogoutBinding, AzureLogoutViewModel>(), AzureLogoutNavigator {

    @Inject
    override lateinit var viewModel: AzureLogoutViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.activity_azure_logout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.logout()
    }

    override fun onLoggedOut(logoutUrl: String?) {
        AppUtils.handleLogout(this, logoutUrl)
        finish()
    }
}
