/*
 * Runs NotificationsModelHandler against a local HTTP server seeded from a file, and checks that a
 * notification marked read through the handler's API comes back read on the next fetch. The server
 * starts once for the class, and its URL is published as the api.base.url system property. Each
 * test logs in first and sends main-thread Rx scheduling to the trampoline, so blockingFirst can
 * wait on the calling thread.
 */
package co.norrilin.android.modelhandler

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.logIn
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelHandlersTest {

	companion object {
		/**
		 * One server serves every test in the class, so a notification marked read stays read for
		 * any test that runs after this one.
		 */
		private val server = StandInServer.fromSeedFile()

		// The application's providers take the base URL when it starts, before each test
		@BeforeClass
		@JvmStatic
		fun startServer() {
			// start() returns the base URL the server listens on.
			System.setProperty("api.base.url", server.start())
		}

		@AfterClass
		@JvmStatic
		fun stopServer() {
			server.stop()
			// Cleared after stopping, so later test classes do not pick up the address of a server
			// that is gone.
			System.clearProperty("api.base.url")
		}
	}

	private val context: Context = ApplicationProvider.getApplicationContext()

	@Before
	fun setUp() {
		// Trampoline runs work meant for the main thread right away on the calling thread. Without
		// it, work observed on the main thread would not run while blockingFirst waits.
		RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
		// The handler's calls need a signed-in session, so the login comes before each test.
		AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1")
	}

	@After
	fun tearDown() = RxAndroidPlugins.reset()

	@Test
	fun aReadNotificationStaysRead() {
		val handler = NotificationsModelHandler(context)
		// Picks the first unread notification; the test needs the seed data to hold at least one,
		// or first throws.
		val unread = handler.getNotifications(true).blockingFirst().first { !it.isRead }
		handler.notificationApi.markAsRead(unread.id).blockingFirst()

		// Fetches again with the same argument, then finds the same id to read its new state.
		assertTrue(handler.getNotifications(true).blockingFirst().first { it.id == unread.id }.isRead)
	}
}
