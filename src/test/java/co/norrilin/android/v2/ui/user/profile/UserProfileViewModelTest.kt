package co.norrilin.android.v2.ui.user.profile

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.util.PrefShareUtil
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
		dataManager.saveLogin(dataManager.login(LoginRequest("ana@norrilin.co", "rahasia1", "norrilin",
				dataManager.getProvisionToken(), dataManager.getDeviceToken())).blockingFirst())
		dataManager.saveFeatureConfig(dataManager.getAboutUs().blockingFirst().data!!.feature_config)
		val viewModel = UserProfileViewModel(dataManager, object : SchedulerProvider {
			override fun io() = Schedulers.trampoline()
			override fun ui() = Schedulers.trampoline()
			override fun computation() = Schedulers.trampoline()
		})
		viewModel.setNavigator(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserProfileNavigator::class.java)) { _, method, _ ->
			calls.add(method.name)
			null
		} as UserProfileNavigator)
		viewModel.userId = userId
		return viewModel
	}

	@Test
	fun colleaguesProfileLoadsAndShows() {
		val viewModel = openProfile(2)
		viewModel.loadProfile()

		assertEquals("Budi Santoso", viewModel.userName.get())
		assertEquals(listOf("showProgressDialog", "showProfile", "dismissProgressDialog"), calls)
	}

	@Test
	fun chatWithAColleagueOpensTheConversation() {
		val viewModel = openProfile(2)
		dataManager.storedChatToken = dataManager.getChatToken().blockingFirst().data!!
		viewModel.loadProfile()
		viewModel.onChat()

		assertEquals("openConversation", calls.last())
	}

	@Test
	fun logoutEndsTheSession() {
		openProfile(1).logout(ApplicationProvider.getApplicationContext())

		assertFalse(PrefShareUtil.isLoggedIn())
		assertEquals("dismissProgressDialog", calls.last())
	}
}
