package co.norrilin.android.v2.ui.auth.azure

import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.ActivityAzureAuthBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Single sign-on: fetches the session the organization's sign-in gave and goes to the main screen.
 */
class AzureAuthActivity : BaseActivity<ActivityAzureAuthBinding, AzureAuthViewModel>(), AzureAuthNavigator {

    @Inject
    override lateinit var viewModel: AzureAuthViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.activity_azure_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        viewModel.signIn()
    }

    override fun openMain() {
        finishAffinity()
        startActivity(MainActivity.newIntent(this))
    }
}
