/*
 * Tests MainViewModel directly, without an activity. Each test starts a server from its seed file
 * and points the api.base.url property at it. It then logs a user in through AppDataManager and
 * records every navigator call as a name and argument pair in calls. Assertions read the stored
 * user data or look calls up by name.
 */
package co.norrilin.android.v2.ui.main

import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

	/**
	 * JUnit makes a new instance per test, so each test gets its own server; the address start()
	 * returns becomes the system property that tearDown clears.
	 */
	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val dataManager = AppDataManager(AppHawkHelper())
	private val calls = ArrayList<Pair<String, Any?>>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	/** The main screen as it opens after a login of the given user. */
	private fun openMain(email: String, password: String): MainViewModel {
		// Registers FirebaseInitProvider under this authority before the login and the view model
		// are created.
		Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "co.norrilin.culture.pegadaian.firebaseinitprovider")
		dataManager.logIn(email, password)
		dataManager.setOrgName("norrilin")
		val viewModel = MainViewModel(dataManager, TrampolineSchedulers)
		// Each MainNavigator call is turned into a name and argument pair.
		viewModel.setNavigator(recordingNavigator(MainNavigator::class.java) { name, arg -> calls.add(name to arg) })
		return viewModel
	}

	@Test
	fun startStoresTheOrganizationTheUserAndAChatToken() {
		openMain("ana@norrilin.co", "rahasia1")

		assertEquals("Ana Putri", dataManager.getUserData().fullName)
		assertEquals(1, dataManager.getUserId())
		assertTrue(dataManager.storedChatToken.isNotEmpty())
	}

	@Test
	fun aboutUsBuildsTheFabMenuFromTheAllowedPostTypes() {
		openMain("ana@norrilin.co", "rahasia1").refreshAboutUs()

		@Suppress("UNCHECKED_CAST")
		val fab = calls.first { it.first == "showFabItems" }.second as ArrayList<FabModel>
		assertEquals(listOf("thought", "media", "poll", "feeling", "recognition"), fab.map { it.key })
		assertTrue(calls.any { it.first == "showAboutUsViewModel" })
	}
}
