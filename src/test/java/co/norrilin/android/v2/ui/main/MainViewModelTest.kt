package co.norrilin.android.v2.ui.main

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.provider.FeedProvider
import co.norrilin.android.repository.Repository
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.model.share.Group
import co.norrilin.android.v2.data.model.share.Organization
import co.norrilin.android.v2.data.model.share.Post
import co.norrilin.android.v2.data.model.share.SharePayload
import co.norrilin.android.v2.data.model.share.User
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val dataManager = AppDataManager(AppHawkHelper())
	private val calls = ArrayList<Pair<String, Any?>>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	/** The main screen as it opens after a login of the given user. */
	private fun openMain(email: String, password: String): MainViewModel {
		Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "co.norrilin.culture.pegadaian.firebaseinitprovider")
		dataManager.logIn(email, password)
		dataManager.setOrgName("norrilin")
		val viewModel = MainViewModel(dataManager, TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(MainNavigator::class.java) { name, arg -> calls.add(name to arg) })
		return viewModel
	}

	@Test
	fun startStoresTheOrganizationTheUserAndAChatToken() {
		openMain("ana@norrilin.co", "rahasia1")

		assertEquals("Ana Putri", dataManager.getUserData().fullName)
		assertEquals(1, dataManager.getUserId())
		assertTrue(dataManager.storedChatToken.isNotEmpty())
	}

	@Test
	fun unseenCountReachesTheBadge() {
		openMain("ana@norrilin.co", "rahasia1").refreshUnseenCount()

		assertEquals("setNotificationCount" to 2, calls.last())
	}

	@Test
	fun aboutUsBuildsTheFabMenuFromTheAllowedPostTypes() {
		openMain("ana@norrilin.co", "rahasia1").refreshAboutUs()

		@Suppress("UNCHECKED_CAST")
		val fab = calls.first { it.first == "showFabItems" }.second as ArrayList<FabModel>
		assertEquals(listOf("thought", "media", "poll", "feeling", "recognition"), fab.map { it.key })
		assertTrue(calls.any { it.first == "showAboutUsViewModel" })
	}

	@Test
	fun sharedPostOfAnotherGroupAsksToJoinThenOpens() {
		val viewModel = openMain("ana@norrilin.co", "rahasia1")
		val feed = FeedProvider(ApplicationProvider.getApplicationContext(), Repository())
		val payload = SharePayload(Organization("norrilin", null), Post(1, "thought"), User("Ana Putri", null), Group(1, "Design Team"))
		val token = feed.sharePost(1, payload).blockingFirst().data!!.token
		feed.leaveGroup(1).blockingFirst()

		viewModel.handleShareToken(token)
		assertEquals("showJoinGroupPrompt", calls.last { it.first.startsWith("show") }.first)
		viewModel.joinGroupFromShare(payload)
		assertEquals("showSharePayload", calls.last { it.first.startsWith("show") }.first)
	}
}
