package co.norrilin.android.v2.ui.learning.item

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearningViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
		RxJavaPlugins.reset()
		RxAndroidPlugins.reset()
	}

	@Test
	fun loadsTheOngoingPlansOfTheUser() {
		// The view model picks Schedulers.io() and the main thread itself
		RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
		RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
		val dataManager = AppDataManager(AppHawkHelper())
		dataManager.logIn("budi@norrilin.co", "rahasia2")
		val calls = ArrayList<String>()
		val viewModel = LearningViewModel(dataManager, TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(LearningNavigator::class.java) { name, _ -> calls.add(name) })

		viewModel.loadLearningPlan("ongoing")

		val plan = viewModel.getLearningItemsLiveData().value!!.single()
		assertEquals("Onboarding", plan.getTitle().get())
		assertEquals(1, plan.data.tasksLeft)
		assertEquals(emptyList<String>(), calls)
	}
}
