package co.norrilin.android.modelhandler

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.provider.FeedProvider
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.logIn
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelHandlersTest {

	companion object {
		private val server = StandInServer.fromSeedFile()

		// The application's providers take the base URL when it starts, before each test
		@BeforeClass
		@JvmStatic
		fun startServer() {
			System.setProperty("api.base.url", server.start())
		}

		@AfterClass
		@JvmStatic
		fun stopServer() {
			server.stop()
			System.clearProperty("api.base.url")
		}
	}

	private val context: Context = ApplicationProvider.getApplicationContext()

	@Before
	fun setUp() {
		RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
		AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1")
	}

	@After
	fun tearDown() = RxAndroidPlugins.reset()

	@Test
	fun lovingAPostChangesItsCount() {
		val handler = ThoughtDetailModelHandler(context)
		handler.loveItem(1, "thought", "open", "detail").blockingFirst()
		assertEquals(2, handler.getPost(1, true).blockingFirst().post!!.likeCount)

		handler.unloveItem(1, "thought", "open", "detail").blockingFirst()
		val post = handler.getPost(1, true).blockingFirst().post!!
		assertEquals(1, post.likeCount)
		assertFalse(post.isLoved)
	}

	@Test
	fun aCommentIsStoredAndListed() {
		ThoughtDetailModelHandler(context).addComment(5, "link", "  Worth reading  ", false, arrayListOf(), "link", "detail")
				.blockingFirst()

		val newest = FeedProvider.getInstance(context).getComments(5, null).blockingFirst()[0]
		assertEquals("Worth reading", newest.text)
		assertEquals("Ana Putri", newest.author!!.name)
	}

	@Test
	fun votingMovesTheUsersVote() {
		val handler = PollDetailModelHandler(context)
		val options = handler.loadPoll(7, true).blockingFirst().poll!!.options!!
		handler.vote(1, options[1].id).blockingFirst()
		handler.vote(1, options[0].id).blockingFirst()

		val poll = handler.loadPoll(7, true).blockingFirst().poll!!
		assertEquals(listOf(2, 0), poll.options!!.map { it.voteCount })
		assertTrue(poll.options!![0].isVoted)
		assertEquals(2, poll.voteCount)
	}

	@Test
	fun aReadNotificationStaysRead() {
		val handler = NotificationsModelHandler(context)
		val unread = handler.getNotifications(true).blockingFirst().first { !it.isRead }
		handler.notificationApi.markAsRead(unread.id).blockingFirst()

		assertTrue(handler.getNotifications(true).blockingFirst().first { it.id == unread.id }.isRead)
	}
}
