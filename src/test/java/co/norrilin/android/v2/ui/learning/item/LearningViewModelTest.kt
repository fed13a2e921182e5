package co.norrilin.android.v2.ui.learning.item

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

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
		dataManager.saveLogin(dataManager.login(LoginRequest("budi@norrilin.co", "rahasia2", "norrilin",
				dataManager.getProvisionToken(), dataManager.getDeviceToken())).blockingFirst())
		val calls = ArrayList<String>()
		val viewModel = LearningViewModel(dataManager, object : SchedulerProvider {
			override fun io() = Schedulers.trampoline()
			override fun ui() = Schedulers.trampoline()
			override fun computation() = Schedulers.trampoline()
		})
		viewModel.setNavigator(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LearningNavigator::class.java)) { _, method, _ ->
			calls.add(method.name)
			null
		} as LearningNavigator)

		viewModel.loadLearningPlan("ongoing")

		val plan = viewModel.getLearningItemsLiveData().value!!.single()
		assertEquals("Onboarding", plan.getTitle().get())
		assertEquals(1, plan.data.tasksLeft)
		assertEquals(emptyList<String>(), calls)
	}
}
