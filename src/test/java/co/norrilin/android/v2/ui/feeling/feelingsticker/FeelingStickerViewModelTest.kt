package co.norrilin.android.v2.ui.feeling.feelingsticker

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.recordingNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeelingStickerViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun postsTheFeelingWithTheChosenReasonToTheGroup() {
		val calls = ArrayList<String>()
		val viewModel = FeelingStickerViewModel(AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1"), TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(FeelingStickerNavigator::class.java) { name, _ -> calls.add(name) })

		viewModel.postFeeling(1, 1, "Great teamwork", 1)

		assertEquals("onFeelingPosted", calls.last())
		val post = server.state.getAsJsonArray("posts").last().asJsonObject
		assertEquals(1, post.get("group_id").asInt)
		assertEquals("Happy", post.getAsJsonObject("feeling").get("title").asString)
		assertEquals("Great teamwork", post.getAsJsonObject("feeling").get("reason").asString)
	}
}
