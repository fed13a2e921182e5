/*
 * Checks both directions of the v2_activity_login binding: a value set on loginEmail appears in
 * titleText, and text typed into passwordInput lands in the view model's password field.
 */
package co.norrilin.android.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.auth.login.LoginViewModel
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class V2ActivityLoginBindingTest {

    @Test
    fun showsTheEmailSetLaterAndHandsTheTypedPasswordToTheViewModel() {
        // AppTheme is wrapped around the application context so inflation resolves attributes from
        // that theme.
        val root = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.v2_activity_login, null)
        val binding = V2ActivityLoginBindingImpl(null, root)
        val viewModel = LoginViewModel(AppDataManager(AppHawkHelper()), TrampolineSchedulers)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // as LoginActivity does after the binding is made
        viewModel.loginEmail.set("ana@norrilin.co")
        binding.executePendingBindings()
        // Setting the text fires the two-way binding's listener, which writes into
        // viewModel.password at once, with no further executePendingBindings call.
        binding.passwordInput.setText("rahasia1")

        // titleText shows the email because the binding ran after loginEmail was set.
        assertEquals("ana@norrilin.co", binding.titleText.text.toString())
        assertEquals("rahasia1", viewModel.password.get())
    }
}
