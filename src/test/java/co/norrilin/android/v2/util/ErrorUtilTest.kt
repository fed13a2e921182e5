/*
 * Makes two calls that fail with 401 against the seeded server: getMe with no session, and a
 * log-in with the wrong password. It then checks what ErrorUtil.getErrorMessage makes of each. The
 * session failure gives "401", and the log-in failure gives the server's own message.
 */
package co.norrilin.android.v2.util

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.request.LoginRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorUtilTest {

	/**
	 * Built but not started here. start() is called in the test body, and its returned base URL is
	 * set as the property there.
	 */
	private val server = StandInServer.fromSeedFile()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun a401IsAnExpiredSessionExceptFromTheLogInWhichShowsTheServersMessage() {
		System.setProperty("api.base.url", server.start())
		val dataManager = AppDataManager(AppHawkHelper())

		// test() subscribes with a TestObserver and awaitTerminalEvent blocks until the call ends.
		// errors()[0] throws if the call succeeded instead of failing.
		val withoutSession = dataManager.getMe().test().apply { awaitTerminalEvent() }.errors()[0]
		// The password given is not user 1's seeded one.
		val wrongPassword = dataManager.login(LoginRequest("ana@norrilin.co", "salah", "norrilin", "", ""))
				.test().apply { awaitTerminalEvent() }.errors()[0]

		assertEquals("401", ErrorUtil.getErrorMessage(withoutSession))
		assertEquals("Wrong email or password", ErrorUtil.getErrorMessage(wrongPassword))
	}
}
