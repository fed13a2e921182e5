package co.norrilin.android.v2.ui.auth.verification.phone_number

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import co.norrilin.android.databinding.V2ActivityVerificationPhoneBinding
import co.norrilin.android.databinding.V2ItemPhoneBinding
import co.norrilin.android.model.datamodel.LoginDataModel
import co.norrilin.android.model.datamodel.PhoneNumberDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.ui.auth.verification.VerificationMethodActivity
import co.norrilin.culture.pegadaian.R

/**
 * Two-factor log-in for an account with several phones: the phone the code goes to.
 */
class VerificationPhoneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: V2ActivityVerificationPhoneBinding = DataBindingUtil.setContentView(this, R.layout.v2_activity_verification_phone)
        title = StringProvider.getInstance().getString("Verification")
        val loginDataModel = intent.getParcelableExtra<LoginDataModel>("login_data") ?: LoginDataModel()
        // LoginDataModel parcels its token alone, so the phones travel beside it.
        val phones = intent.getParcelableArrayListExtra<PhoneNumberDataModel>("phone_numbers") ?: ArrayList()
        for (phone in phones) {
            val row = V2ItemPhoneBinding.inflate(layoutInflater, binding.phoneList, true)
            row.phoneText.text = phone.number
            row.root.setOnClickListener {
                startActivity(VerificationMethodActivity.createIntent(this, intent.getStringExtra("email") ?: "",
                        intent.getStringExtra("password") ?: "", intent.getStringExtra("org_name") ?: "",
                        intent.getStringExtra("logo_url") ?: "", phone, loginDataModel))
            }
        }
    }

    companion object {
        fun createIntent(context: Context, email: String, password: String, orgName: String, logoUrl: String,
                         loginDataModel: LoginDataModel): Intent {
            return Intent(context, VerificationPhoneActivity::class.java).apply {
                putExtra("email", email)
                putExtra("password", password)
                putExtra("org_name", orgName)
                putExtra("logo_url", logoUrl)
                putExtra("login_data", loginDataModel)
                putParcelableArrayListExtra("phone_numbers", loginDataModel.phoneNumber)
            }
        }
    }
}
