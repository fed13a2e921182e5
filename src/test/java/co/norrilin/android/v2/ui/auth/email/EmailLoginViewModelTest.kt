package co.norrilin.android.v2.ui.auth.email

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.recordingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailLoginViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val calls = ArrayList<Pair<String, Any?>>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	private fun check(email: String) {
		val viewModel = EmailLoginViewModel(AppDataManager(AppHawkHelper()), TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(EmailLoginNavigator::class.java) { name, arg -> calls.add(name to arg) })
		viewModel.checkEmail(email)
	}

	@Test
	fun aKnownEmailOpensTheLogInOfItsOrganization() {
		check("ana@norrilin.co ")

		assertEquals("openLogin" to "ana@norrilin.co", calls.last())
	}

	@Test
	fun anUnknownEmailStaysWithAMessage() {
		check("nobody@norrilin.co")

		assertEquals("onError" to "Email not registered", calls.last())
	}
}
