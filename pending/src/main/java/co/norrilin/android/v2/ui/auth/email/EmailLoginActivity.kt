package co.norrilin.android.v2.ui.auth.email

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityEmailLoginBinding
import co.norrilin.android.v2.ui.auth.login.LoginActivity
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * First step of the log-in: the work email, which tells the organization to log in to.
 */
class EmailLoginActivity : BaseActivity<V2ActivityEmailLoginBinding, EmailLoginViewModel>(), EmailLoginNavigator {

    @Inject
    override lateinit var viewModel: EmailLoginViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_email_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(getString(R.string.login), true)
        viewDataBinding.nextButton.setOnClickListener {
            viewModel.checkEmail(viewDataBinding.emailInput.text.toString())
        }
    }

    override fun openLogin(email: String, orgName: String, logoUrl: String, useTfa: Boolean) {
        startActivity(LoginActivity.createIntent(this, email, orgName, logoUrl, useTfa))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EmailLoginActivity::class.java)
        }
    }
}
