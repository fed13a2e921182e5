package co.norrilin.android.v2.ui.user.profile

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import co.norrilin.android.v2.util.PrefShareUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val dataManager = AppDataManager(AppHawkHelper())
	private val calls = ArrayList<String>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	/** Ana's profile page, logged in and with the organization's config stored as the main screen stores it. */
	private fun openProfile(userId: Int): UserProfileViewModel {
		dataManager.logIn("ana@norrilin.co", "rahasia1")
		dataManager.saveFeatureConfig(dataManager.getAboutUs().blockingFirst().data!!.feature_config)
		val viewModel = UserProfileViewModel(dataManager, TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(UserProfileNavigator::class.java) { name, _ -> calls.add(name) })
		viewModel.userId = userId
		return viewModel
	}

	@Test
	fun logoutEndsTheSession() {
		openProfile(1).logout(ApplicationProvider.getApplicationContext())

		assertFalse(PrefShareUtil.isLoggedIn())
		assertEquals("dismissProgressDialog", calls.last())
	}
}
