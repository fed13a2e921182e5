package co.norrilin.android.v2.ui.listcolleagues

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
class ListColleaguesViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val dataManager = AppDataManager(AppHawkHelper())

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun colleaguesLoadAsOnePage() {
		dataManager.logIn("ana@norrilin.co", "rahasia1")
		val viewModel = ListColleaguesViewModel(dataManager, TrampolineSchedulers)
		val calls = ArrayList<Pair<String, Any?>>()
		viewModel.setNavigator(recordingNavigator(ListColleaguesNavigator::class.java) { name, arg -> calls.add(name to arg) })

		viewModel.fetchColleagues()

		assertEquals(listOf("Ana Putri", "Budi Santoso", "Citra Dewi"), viewModel.colleagues.map { it.fullName }.sorted())
		assertEquals(listOf("showLoadMore" to false), calls)
	}
}
