package co.norrilin.android.ui.group

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.modelhandler.group.GroupDetailModelHandler
import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.logIn
import co.norrilin.culture.pegadaian.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupInformationActivityTest {

	companion object {
		private val server = StandInServer.fromSeedFile()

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
		RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
		AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1")
	}

	@After
	fun tearDown() {
		RxAndroidPlugins.reset()
		RxJavaPlugins.reset()
	}

	@Test
	fun switchingNotificationsOffUnsubscribesFromTheGroup() {
		val groups = GroupDetailModelHandler(context)
		assertTrue(groups.loadGroupDetail(-1).blockingFirst().notification)

		val intent = Intent(context, GroupInformationActivity::class.java).putExtra("EXTRA_TOOGLE_GROUP_NOTIFICATION", true)
		val activity = Robolectric.buildActivity(GroupInformationActivity::class.java, intent).setup().get()
		activity.findViewById<SwitchCompat>(R.id.group_info_notification).performClick()

		assertFalse(groups.loadGroupDetail(-1).blockingFirst().notification)
	}
}
