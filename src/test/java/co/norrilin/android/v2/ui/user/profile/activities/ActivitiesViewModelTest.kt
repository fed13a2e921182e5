package co.norrilin.android.v2.ui.user.profile.activities

import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.ui.main.MainViewModel
import co.norrilin.android.v2.ui.user.profile.UserProfileNavigator
import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ActivitiesViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	private fun <N> navigator(type: Class<N>, onCall: (String, Any?) -> Unit): N =
			type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
				onCall(method.name, args?.firstOrNull())
				null
			})

	@Test
	fun ownProfileOnTheMainScreenGivesTheCounterRows() {
		val dataManager = AppDataManager(AppHawkHelper())
		dataManager.saveLogin(dataManager.login(LoginRequest("ana@norrilin.co", "rahasia1", "norrilin",
				dataManager.getProvisionToken(), dataManager.getDeviceToken())).blockingFirst())
		dataManager.saveFeatureConfig(dataManager.getAboutUs().blockingFirst().data!!.feature_config)
		val schedulers = object : SchedulerProvider {
			override fun io() = Schedulers.trampoline()
			override fun ui() = Schedulers.trampoline()
			override fun computation() = Schedulers.trampoline()
		}
		val activities = ActivitiesViewModel(dataManager, schedulers)
		var received: UserDataModel? = null
		activities.setNavigator(navigator(ActivitiesNavigator::class.java) { name, arg -> if (name == "onUserDataReceived") received = arg as UserDataModel })
		activities.setOrigin(MainViewModel.ORIGIN)
		val profile = UserProfileViewModel(dataManager, schedulers)
		profile.setNavigator(navigator(UserProfileNavigator::class.java) { _, _ -> })
		profile.source = MainViewModel.ORIGIN
		profile.userId = 1

		profile.loadProfile()

		val rows = activities.buildItems(received!!.activities!!)!!
		assertEquals(listOf("recent_post", "feeling_shared", "recognition_received", "save_post"), rows.map { it.menuType.get() })
		assertEquals(received!!.activities!!.posts, rows[0].count)
	}
}
