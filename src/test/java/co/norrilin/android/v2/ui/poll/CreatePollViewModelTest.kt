package co.norrilin.android.v2.ui.poll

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
class CreatePollViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }
	private val calls = ArrayList<String>()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	private fun post(question: String, options: List<String>) {
		val viewModel = CreatePollViewModel(AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1"), TrampolineSchedulers)
		viewModel.setNavigator(recordingNavigator(CreatePollNavigator::class.java) { name, _ -> calls.add(name) })
		viewModel.postPoll(question, options, false, null)
	}

	private fun polls() = server.state.getAsJsonArray("posts").map { it.asJsonObject }.filter { it.get("post_type").asString == "poll" }

	@Test
	fun postsThePollWithItsFilledOptionsToTheGeneralFeed() {
		post("Lunch?", listOf("Rice", " ", "Noodles"))

		assertEquals("onPollPosted", calls.last())
		val poll = polls().last()
		assertEquals(-1, poll.get("group_id").asInt)
		assertEquals("Lunch?", poll.getAsJsonObject("poll").get("question").asString)
		assertEquals(listOf("Rice", "Noodles"), poll.getAsJsonObject("poll").getAsJsonArray("poll_options").map { it.asJsonObject.get("option").asString })
	}

	@Test
	fun aPollWithFewerThanTwoOptionsIsNotSent() {
		val before = polls().size

		post("Lunch?", listOf("Rice", ""))

		assertEquals(listOf("onError"), calls)
		assertEquals(before, polls().size)
	}
}
