/*
 * Logs user 1 in on one data manager and saves the organisation's feature config from the about
 * call. It then wires UserProfileViewModel and ActivitiesViewModel to that manager, both with the
 * main screen's origin. Loading the profile must deliver the user's data to the activities
 * navigator through onUserDataReceived. buildItems then turns that data's activities into four
 * counter rows in a fixed order, the first counting the user's posts.
 */
package co.norrilin.android.v2.ui.user.profile.activities

import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.main.MainViewModel
import co.norrilin.android.v2.ui.recordingNavigator
import co.norrilin.android.v2.ui.user.profile.UserProfileNavigator
import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun ownProfileOnTheMainScreenGivesTheCounterRows() {
		val dataManager = AppDataManager(AppHawkHelper())
		dataManager.logIn("ana@norrilin.co", "rahasia1")
		// blockingFirst waits for the first answer from the server, and data!! fails the test if
		// it has no data. The features are stored before either view model is built.
		dataManager.saveFeatureConfig(dataManager.getAboutUs().blockingFirst().data!!.feature_config)
		val activities = ActivitiesViewModel(dataManager, TrampolineSchedulers)
		var received: UserDataModel? = null
		// Only onUserDataReceived's argument is kept. If it is never called, received stays null
		// and the !! below throws.
		activities.setNavigator(recordingNavigator(ActivitiesNavigator::class.java) { name, arg -> if (name == "onUserDataReceived") received = arg as UserDataModel })
		activities.setOrigin(MainViewModel.ORIGIN)
		val profile = UserProfileViewModel(dataManager, TrampolineSchedulers)
		profile.setNavigator(recordingNavigator(UserProfileNavigator::class.java) { _, _ -> })
		profile.source = MainViewModel.ORIGIN
		// Set after the navigator and source, just before loadProfile, which uses them.
		profile.userId = 1

		// The assertions read received right after this returns, so the delivery must have
		// finished synchronously with these schedulers.
		profile.loadProfile()

		val rows = activities.buildItems(received!!.activities!!)!!
		// The rows' menu types, in the order buildItems produces them.
		assertEquals(listOf("recent_post", "feeling_shared", "recognition_received", "save_post"), rows.map { it.menuType.get() })
		// The first row's count is the posts figure from the delivered activities.
		assertEquals(received!!.activities!!.posts, rows[0].count)
	}
}
