/*
 * Runs AppDataManager against a StandInServer loaded from its seed file. The tests check four
 * things: a login with the right password stores a session that later calls carry, logout ends
 * that session on the server and on the device, a wrong password fails with HTTP 401 and stores
 * nothing, and white-label texts saved through the manager are what StringProvider returns. setUp
 * starts the server and publishes its address as the api.base.url system property before the
 * manager is built. tearDown stops the server and clears the property, so no test reaches another
 * test's server.
 */
package co.norrilin.android.v2.data

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.model.datamodel.requestmodel.LogoutRequestModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.server.StandInServer
import co.norrilin.android.util.AppUtils
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.util.PrefShareUtil
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataManagerTest {

	/**
	 * JUnit 4 creates a new instance of the class for each test, so each test gets its own server
	 * object.
	 */
	private val server = StandInServer.fromSeedFile()
	private lateinit var dataManager: AppDataManager

	@Before
	fun setUp() {
		// The address is published before AppDataManager is constructed, so requests made through
		// the manager reach this server.
		System.setProperty("api.base.url", server.start())
		dataManager = AppDataManager(AppHawkHelper())
	}

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	/**
	 * Uses the manager's own provision and device tokens. The Observable is returned unsubscribed,
	 * so each test chooses between blockingFirst and test() to run it.
	 */
	private fun login(password: String) = dataManager.login(LoginRequest("ana@norrilin.co", password, "norrilin",
			dataManager.getProvisionToken(), dataManager.getDeviceToken()))

	@Test
	fun rightPasswordStoresTheSessionThatLaterCallsCarry() {
		val login = login("rahasia1").blockingFirst()
		dataManager.saveLogin(login)

		assertTrue(PrefShareUtil.isLoggedIn())
		assertEquals(login.accessToken, PrefShareUtil.getAccessToken())
		assertEquals(1, dataManager.getUserId())
		assertEquals("Ana Putri", dataManager.getMe().blockingFirst().data?.fullName)
	}

	@Test
	fun logoutEndsTheSessionOnTheServerAndOnTheDevice() {
		dataManager.saveLogin(login("rahasia1").blockingFirst())

		// Sends the access token that saveLogin stored. The logoutUrl from the response is handed
		// to handleLogout below, which the test expects to clear the session on the device.
		val logout = dataManager.logout(LogoutRequestModel().setToken(PrefShareUtil.getAccessToken())).blockingFirst()
		// The server no longer takes the token still stored
		dataManager.getMe().test().apply { awaitTerminalEvent() }.assertError { it is HttpException && it.code() == 401 }
		AppUtils.handleLogout(ApplicationProvider.getApplicationContext(), logout.data?.logoutUrl)

		assertFalse(PrefShareUtil.isLoggedIn())
		assertEquals("", PrefShareUtil.getAccessToken())
	}

	@Test
	fun wrongPasswordSurfacesHttp401AndStoresNothing() {
		val observer = login("salah").test()
		observer.awaitTerminalEvent()

		observer.assertError { it is HttpException && it.code() == 401 }
		assertEquals("", PrefShareUtil.getAccessToken())
	}

	@Test
	fun whiteLabelSavedByTheDataManagerIsWhatStringProviderReads() {
		dataManager.getWhiteLabel().blockingFirst().data!!.forEach { (key, value) -> dataManager.setWhiteLabel(key, value) }

		assertEquals("Log in", StringProvider.getInstance().getString("Login"))
	}
}
