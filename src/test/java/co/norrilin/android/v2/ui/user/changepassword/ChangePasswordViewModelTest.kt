/*
 * Checks that ChangePasswordViewModel reports onError to its navigator and leaves the stored
 * password unchanged when the current password given is not the seeded one. Each test instance
 * starts its own server from the seed file and points the app at it through the api.base.url
 * system property. tearDown stops that server and clears the property, so the next test starts
 * from the seed again.
 */
package co.norrilin.android.v2.ui.user.changepassword

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {

	/**
	 * The initializer runs once for each test instance, so the property is set before any test
	 * body builds a data manager.
	 */
	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	/**
	 * Records the name of each navigator method called, in call order; the test reads the last
	 * one.
	 */
	private val calls = ArrayList<String>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	private fun changePassword(current: String, new: String, confirmation: String) {
		// The assertions run right after onSaveClicked returns, so the view model's work must be
		// finished by then with these schedulers.
		val viewModel = ChangePasswordViewModel(AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1"), TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(BaseNavigator::class.java) { name, _ -> calls.add(name) })
		viewModel.currentPassword.set(current)
		viewModel.newPassword.set(new)
		viewModel.passwordConfirmation.set(confirmation)
		viewModel.onSaveClicked()
	}

	@Test
	fun aWrongCurrentPasswordShowsTheErrorAndKeepsThePassword() {
		changePassword("salah", "rahasia9", "rahasia9")

		assertEquals("rahasia1", server.findById("users", 1).get("password").asString)
		// last() throws on an empty list, so the test also fails when the navigator was never
		// called.
		assertEquals("onError", calls.last())
	}
}
