/*
 * Logs user 2 in and loads the learning history through LearningHistoryViewModel. It expects
 * exactly one completed task, with its title, its points as "+10" and its date as "MMM dd, yyyy".
 * After the load the loading flag must be off and the navigator must not have been called at all.
 */
package co.norrilin.android.v2.ui.user.profile.learninghistory

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearningHistoryViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun loadsTheTasksTheUserCompleted() {
		val dataManager = AppDataManager(AppHawkHelper())
		dataManager.logIn("budi@norrilin.co", "rahasia2")
		val calls = ArrayList<String>()
		val viewModel = LearningHistoryViewModel(dataManager, TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(LearningHistoryNavigator::class.java) { name, _ -> calls.add(name) })

		viewModel.loadLearningHistory()

		// single() fails when the list holds no task or more than one.
		val task = viewModel.itemsLiveData.value!!.single()
		assertEquals("Read the handbook", task.title.get())
		// The points carry a leading plus sign.
		assertEquals("+10", task.points.get())
		assertEquals("Jan 05, 2020", task.getFormattedDate().get())
		assertFalse(viewModel.loading.get())
		// Comparing with an empty list fails on any navigator call, whatever its name.
		assertEquals(emptyList<String>(), calls)
	}
}
