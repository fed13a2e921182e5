package co.norrilin.android.v2.ui.auth.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityVerificationMethodBinding
import co.norrilin.android.databinding.V2ItemAuthMethodBinding
import co.norrilin.android.model.datamodel.LoginDataModel
import co.norrilin.android.model.datamodel.PhoneNumberDataModel
import co.norrilin.android.v2.ui.auth.verification.code.VerificationCodeActivity
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Two-factor log-in: how the one-time code reaches the chosen phone. A tap on a method asks the
 * server to send the code, then the code screen opens.
 */
class VerificationMethodActivity : BaseActivity<V2ActivityVerificationMethodBinding, VerificationMethodViewModel>(), VerificationMethodNavigator {

    @Inject
    override lateinit var viewModel: VerificationMethodViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_verification_method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Verification"), true)
        val phone = intent.getParcelableExtra<PhoneNumberDataModel>("phone_number") ?: PhoneNumberDataModel()
        viewDataBinding.phoneText.text = phone.number
        for ((methodId, methodName) in METHODS) {
            val row = V2ItemAuthMethodBinding.inflate(layoutInflater, viewDataBinding.methodList, true)
            row.titleText.text = stringProvider.getString(methodName)
            row.root.setOnClickListener {
                viewModel.requestCode(phone, methodId, methodName, intent.getStringExtra("org_name") ?: "")
            }
        }
    }

    override fun openVerificationCode() {
        startActivity(VerificationCodeActivity.createIntent(this, intent.getStringExtra("email") ?: "",
                intent.getStringExtra("password") ?: "", intent.getStringExtra("org_name") ?: ""))
    }

    companion object {
        private val METHODS = listOf("sms" to "SMS", "whatsapp" to "WhatsApp")

        fun createIntent(context: Context, email: String, password: String, orgName: String, logoUrl: String,
                         phoneNumber: PhoneNumberDataModel, loginDataModel: LoginDataModel): Intent {
            return Intent(context, VerificationMethodActivity::class.java).apply {
                putExtra("email", email)
                putExtra("password", password)
                putExtra("org_name", orgName)
                putExtra("logo_url", logoUrl)
                putExtra("phone_number", phoneNumber)
                putExtra("login_data", loginDataModel)
            }
        }
    }
}
