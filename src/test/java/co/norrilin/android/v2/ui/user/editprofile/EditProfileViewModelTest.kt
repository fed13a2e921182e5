/*
 * Loads user 1's profile through EditProfileViewModel, changes the first name and saves it. It
 * then checks the user stored on the server, not the view model, and that the navigator's last
 * call was closeScreen. The server is started from the seed file per test instance and stopped in
 * tearDown.
 */
package co.norrilin.android.v2.ui.user.editprofile

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun savesTheEditedNamesAndCloses() {
		val calls = ArrayList<String>()
		val viewModel = EditProfileViewModel(AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1"), TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(EditProfileNavigator::class.java) { name, _ -> calls.add(name) })
		// The first-name check right after loading shows the seeded value arrived, so a later
		// failure points at the save rather than the load.
		viewModel.loadProfile()
		assertEquals("Ana", viewModel.firstName.get())

		viewModel.firstName.set("Anastasia")
		viewModel.saveProfile()

		assertEquals("Anastasia", server.findById("users", 1).get("first_name").asString)
		assertEquals("closeScreen", calls.last())
	}
}
