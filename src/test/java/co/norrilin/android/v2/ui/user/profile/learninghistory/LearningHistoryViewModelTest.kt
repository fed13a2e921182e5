package co.norrilin.android.v2.ui.user.profile.learninghistory

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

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
		dataManager.saveLogin(dataManager.login(LoginRequest("budi@norrilin.co", "rahasia2", "norrilin",
				dataManager.getProvisionToken(), dataManager.getDeviceToken())).blockingFirst())
		val calls = ArrayList<String>()
		val viewModel = LearningHistoryViewModel(dataManager, object : SchedulerProvider {
			override fun io() = Schedulers.trampoline()
			override fun ui() = Schedulers.trampoline()
			override fun computation() = Schedulers.trampoline()
		})
		viewModel.setNavigator(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LearningHistoryNavigator::class.java)) { _, method, _ ->
			calls.add(method.name)
			null
		} as LearningHistoryNavigator)

		viewModel.loadLearningHistory()

		val task = viewModel.itemsLiveData.value!!.single()
		assertEquals("Read the handbook", task.title.get())
		assertEquals("+10", task.points.get())
		assertEquals("Jan 05, 2020", task.getFormattedDate().get())
		assertFalse(viewModel.loading.get())
		assertEquals(emptyList<String>(), calls)
	}
}
