package co.norrilin.android.modelhandler

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.databridge.Happy5DataBridge
import co.norrilin.android.datamodel.raw.RecognitionEntity
import co.norrilin.android.provider.FeedProvider
import co.norrilin.android.provider.RecognitionProvider
import co.norrilin.android.repository.Repository
import co.norrilin.android.server.StandInServer
import co.norrilin.android.ui.skill.SkillSelected
import co.norrilin.android.ui.skill.ValueSelected
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.logIn
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecognitionComposerModelHandlerTest {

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
	fun aRecognitionCarriesItsValueAndTheSkillsPicked() {
		// A provider on this test's server; it becomes the one the handler sends through
		val leadership = RecognitionProvider(context, Repository()).getSkills().blockingFirst()[0]
		val entity = RecognitionEntity().apply {
			userId = arrayListOf(2)
			valueSelected = ValueSelected().apply { id = "2"; name = "Teamwork" }
			skillSelected = arrayOf(SkillSelected(leadership.id.toString(), leadership.name))
		}
		RecognitionComposerModelHandler(context)
			.submitRecognition(null, null, "Great demo", entity, "Teamwork", "none", "direct").blockingFirst()

		val recognition = Happy5DataBridge.toFeedViewModel(FeedProvider.getInstance(context).getFeed(12, true).blockingFirst(), 1)
			.recognition!!
		assertEquals("Great demo", recognition.comment)
		assertEquals(listOf("Teamwork"), recognition.attributes.map { it.name })
		assertEquals(listOf("Leadership"), recognition.skills.map { it.name })
	}
}
