package co.norrilin.android.v2.ui.auth.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityActivationBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Activates the account with the code the server just sent by email; back on the log-in screen
 * the user then logs in with the new password.
 */
class ActivationActivity : BaseActivity<V2ActivityActivationBinding, ActivationViewModel>(), ActivationNavigator {

    @Inject
    override lateinit var viewModel: ActivationViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_activation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Activate Account"), true)
        viewDataBinding.messageText.text = stringProvider.getString("We have sent an activation code to") + " " + intent.getStringExtra("email")
        viewDataBinding.submitButton.setOnClickListener {
            viewModel.activate(viewDataBinding.codeInput.text.toString(), viewDataBinding.passwordInput.text.toString(),
                    viewDataBinding.confirmPasswordInput.text.toString(), intent.getStringExtra("org_name") ?: "")
        }
    }

    override fun onActivated() {
        showToast(stringProvider.getString("Your account is active. Please log in"))
        finish()
    }

    companion object {
        fun createIntent(context: Context, orgName: String, email: String, logoUrl: String): Intent {
            return Intent(context, ActivationActivity::class.java).apply {
                putExtra("org_name", orgName)
                putExtra("email", email)
                putExtra("logo_url", logoUrl)
            }
        }
    }
}
