package co.norrilin.android.v2.ui.auth.login

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.recordingNavigator
import co.norrilin.android.v2.util.PrefShareUtil
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val calls = ArrayList<String>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	private fun logIn(password: String) {
		// What a device does at process start and Robolectric leaves out: the manifest's providers run
		Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "co.norrilin.culture.pegadaian.firebaseinitprovider")
		val viewModel = LoginViewModel(AppDataManager(AppHawkHelper()), TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(LoginNavigator::class.java) { name, _ -> calls.add(name) })
		viewModel.orgName = "norrilin"
		viewModel.email.set("ana@norrilin.co")
		viewModel.password.set(password)
		viewModel.login()
	}

	@Test
	fun rightPasswordStoresTheSessionAndOpensMain() {
		logIn("rahasia1")

		assertTrue(PrefShareUtil.isLoggedIn())
		assertEquals("openMain", calls.last())
	}

	@Test
	fun wrongPasswordShowsItsDialog() {
		logIn("salah")

		assertTrue(calls.contains("showWrongPasswordDialog"))
		assertEquals("", PrefShareUtil.getAccessToken())
	}
}
