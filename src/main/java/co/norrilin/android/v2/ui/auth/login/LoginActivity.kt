/*
 * Collects the password for an email chosen on an earlier screen, then routes the result of
 * LoginViewModel's log-in to the next screen. onCreate copies the launch extras into the view
 * model's observable fields, builds the two error dialogs, tints the form and registers itself as
 * the view model's LoginNavigator. The view model then calls back into the navigator methods here.
 * These open the activation, verification, phone or main screens, and most of them rebuild intents
 * from the same launch extras.
 */
package co.norrilin.android.v2.ui.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityLoginBinding
import co.norrilin.android.model.datamodel.LoginDataModel
import co.norrilin.android.model.datamodel.PhoneNumberDataModel
import co.norrilin.android.util.ColorUtil
import co.norrilin.android.v2.ui.auth.activation.ActivationActivity
import co.norrilin.android.v2.ui.auth.verification.VerificationMethodActivity
import co.norrilin.android.v2.ui.auth.verification.phone_number.VerificationPhoneActivity
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.util.ViewUtils
import co.norrilin.culture.pegadaian.BuildConfig
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

class LoginActivity : BaseActivity<V2ActivityLoginBinding, LoginViewModel>(), LoginNavigator {

    @Inject
    override lateinit var viewModel: LoginViewModel

    /**
     * Assigned only by setUpWrongPasswordDialog, which onCreate runs only when the launching
     * intent has extras; showWrongPasswordDialog reads it.
     */
    private lateinit var wrongPasswordDialog: AlertDialog
    private lateinit var notActiveDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so that view-model callbacks, including those started from the dialog
        // buttons, reach this activity.
        viewModel.setNavigator(this)
        setUpToolbar(getString(R.string.login), true)
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                viewModel.email.set(extras.getString("email", ""))
                viewModel.orgName = extras.getString("org_name", "")
                viewModel.logoUrl.set(extras.getString("logo_url", ""))
                // A missing use_tfa extra reads as false, which sends LoginViewModel.login down
                // its single-step branch.
                viewModel.useTfa.set(extras.getBoolean("use_tfa", false))

                // On the "bca" flavor, a login email held by the data manager (LoginViewModel
                // saves one after a two-factor log-in) wins over the email extra. An empty stored
                // value falls back to the extra, as other flavors always do.
                if (BuildConfig.FLAVOR == "bca") {
                    if (viewModel.getDataManager().getLoginEmail() != "") {
                        viewModel.loginEmail.set(viewModel.getDataManager().getLoginEmail())
                    } else {
                        viewModel.loginEmail.set(extras.getString("email", ""))
                    }
                } else {
                    viewModel.loginEmail.set(extras.getString("email", ""))
                }
                setUpWrongPasswordDialog()
                // setUpNotActiveDialog builds notActiveDialog, which showNotActiveDialog relies on.
                setUpNotActiveDialog()
                ColorUtil.applyPrimaryColor((viewDataBinding as V2ActivityLoginBinding).titleText)
                ColorUtil.applyPrimaryColor((viewDataBinding as V2ActivityLoginBinding).subtitleText)
                ColorUtil.tintEditText((viewDataBinding as V2ActivityLoginBinding).passwordInput)
                ColorUtil.applyPrimaryButtonColor((viewDataBinding as V2ActivityLoginBinding).loginButton)
            }
        }
    }

    override fun openActivation(email: String, orgName: String, logoUrl: String) {
        startActivity(ActivationActivity.createIntent(this, orgName, email, logoUrl))
    }

    override fun showWrongPasswordDialog() {
        // The isShowing guard makes a repeated call do nothing while the dialog is already up.
        if (!wrongPasswordDialog.isShowing) {
            wrongPasswordDialog.show()
        }
    }

    override fun showNotActiveDialog() {
        if (!notActiveDialog.isShowing) {
            notActiveDialog.show()
        }
    }

    override fun openMain() {
        // finishAffinity removes this activity and those beneath it in the task before main
        // starts, so Back does not return to log-in.
        finishAffinity()
        startActivity(MainActivity.newIntent(this))
    }

    override fun openVerificationMethod(loginDataModel: LoginDataModel) {
        // Only the first phone number is used. LoginViewModel calls this with zero or one number;
        // with none, firstOrNull gives null and the phone-number screen opens instead.
        val phoneNumber = (loginDataModel.phoneNumber?.firstOrNull() as PhoneNumberDataModel?)
        if (phoneNumber == null) {
            openVerificationPhone(loginDataModel)
            return
        }
        val intent = intent?.extras?.let { bundle ->
            val email = bundle.getString("email", "")
            // The password comes from the view model, not the extras, because only the typed field
            // holds it.
            val password = viewModel.password.get() ?: ""
            val orgName = bundle.getString("org_name", "")
            val logoUrl = bundle.getString("logo_url", "")
            VerificationMethodActivity.createIntent(this, email, password, orgName, logoUrl, phoneNumber, loginDataModel)
        }
        startActivity(intent)
    }

    override fun openVerificationPhone(loginDataModel: LoginDataModel) {
        val intent = intent?.extras?.let { bundle ->
            val email = bundle.getString("email", "")
            val password = viewModel.password.get() ?: ""
            val orgName = bundle.getString("org_name", "")
            val logoUrl = bundle.getString("logo_url", "")
            VerificationPhoneActivity.createIntent(this, email, password, orgName, logoUrl, loginDataModel)
        }
        startActivity(intent)
    }

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_login

    private fun setUpWrongPasswordDialog() {
        wrongPasswordDialog = ViewUtils.createDialog(this, stringProvider.getString("Wrong password"), stringProvider.getString("Oops, it seems you entered the wrong password. Please try again"), true, stringProvider.getString("TryAgain"), null, null, null)
    }

    private fun setUpNotActiveDialog() {
        // The button's Runnable calls viewModel.resendActivation. When that succeeds, it leads to
        // openActivation with the same email, organization and logo.
        notActiveDialog = ViewUtils.createDialog(this, stringProvider.getString("Account Hasn\u2019t Activated Yet"), stringProvider.getString("Your account hasn\u2019t been activate. We can help you to resend an activation link to your email"), true, stringProvider.getString("Resend Activation"), Runnable { viewModel.resendActivation() }, null, null)
    }

    companion object {
        /**
         * Puts the extras that onCreate, openVerificationMethod and openVerificationPhone read
         * back, so these keys must stay in step with those reads.
         */
        fun createIntent(context: Context, email:String, orgName:String , logoUrl:String, useTfa : Boolean): Intent {
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra("org_name", orgName)
                putExtra("email", email)
                putExtra("logo_url", logoUrl)
                putExtra("use_tfa", useTfa)
            }

            return intent
        }
    }
}
