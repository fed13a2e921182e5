package co.norrilin.android.v2.ui.home

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.ApiHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val dataManager = AppDataManager(AppHawkHelper())

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun highlightedPostsReachTheCarousel() {
		dataManager.logIn("budi@norrilin.co", "rahasia2")
		ApiHelper.createApiHelper().highlightedPost(1).blockingFirst()
		val viewModel = HomeViewModel(dataManager, TrampolineSchedulers)
		val calls = ArrayList<String>()
		viewModel.setNavigator(recordingNavigator(HomeNavigator::class.java) { name, _ -> calls.add(name) })

		viewModel.loadHighlights()
		viewModel.setHighlights(viewModel.getHighlights().value!!)

		assertEquals(listOf(1), viewModel.highlightItems.map { it.feed!!.post!!.id })
		assertEquals(listOf("stopAutoScroll"), calls)
	}
}
