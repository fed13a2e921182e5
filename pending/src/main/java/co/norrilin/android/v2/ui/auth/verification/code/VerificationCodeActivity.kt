package co.norrilin.android.v2.ui.auth.verification.code

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityVerificationCodeBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Two-factor log-in: the one-time code sent to the phone, which completes the log-in.
 */
class VerificationCodeActivity : BaseActivity<V2ActivityVerificationCodeBinding, VerificationCodeViewModel>(), VerificationCodeNavigator {

    @Inject
    override lateinit var viewModel: VerificationCodeViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_verification_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Verification"), true)
        viewDataBinding.submitButton.setOnClickListener {
            viewModel.submitCode(viewDataBinding.codeInput.text.toString(), intent.getStringExtra("email") ?: "",
                    intent.getStringExtra("password") ?: "", intent.getStringExtra("org_name") ?: "")
        }
    }

    override fun openMain() {
        // Clears the log-in screens, so Back from main leaves the app.
        finishAffinity()
        startActivity(MainActivity.newIntent(this))
    }

    companion object {
        fun createIntent(context: Context, email: String, password: String, orgName: String): Intent {
            return Intent(context, VerificationCodeActivity::class.java).apply {
                putExtra("email", email)
                putExtra("password", password)
                putExtra("org_name", orgName)
            }
        }
    }
}
