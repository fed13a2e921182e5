/*
 * Shows the change-password layout with ChangePasswordViewModel bound as its viewModel variable;
 * the view model does the work.
 */
package co.norrilin.android.v2.ui.user.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityChangePasswordBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity<V2ActivityChangePasswordBinding, ChangePasswordViewModel>() {

    @Inject
    override lateinit var viewModel: ChangePasswordViewModel

    override val bindingVariableId = BR.viewModel

    override val layoutId = R.layout.v2_activity_change_password

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any user action, so the view model's progress, toast, error and close calls
        // reach this activity.
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Change Password"), true)
    }

    companion object {
        /**
         * Takes no extras.
         */
        fun newIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }
}
