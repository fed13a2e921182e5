/*
 * Tests poll creation by filling the question and option rows of CreatePollV2Activity and then
 * reading the posts the shared server stores. post() fills rows in order, adding a row whenever
 * there are more options than rows on screen, and then taps submit. One test checks that blank
 * options are dropped and that the poll goes to group -1. The other checks that fewer than two
 * filled options sends nothing and keeps the screen open.
 */
package co.norrilin.android.v2.ui.poll

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreatePollV2ActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Filters the server's posts by the poll post_type, so the list also holds polls made by
	 * earlier tests.
	 */
	private fun polls() = server.server.state.getAsJsonArray("posts").map { it.asJsonObject }.filter { it.get("post_type").asString == "poll" }

	/** Writes the question and the options (adding rows past the first two) and taps submit. */
	private fun post(question: String, vararg options: String): CreatePollV2Activity {
		val intent = CreatePollV2Activity.newIntent(ApplicationProvider.getApplicationContext(), false, true, null, null, null)
		val activity = Robolectric.buildActivity(CreatePollV2Activity::class.java, intent).setup().get()
		activity.findViewById<EditText>(R.id.questionInput).setText(question)
		val rows = activity.findViewById<LinearLayout>(R.id.optionList)
		options.forEachIndexed { i, option ->
			if (i >= rows.childCount) activity.findViewById<View>(R.id.addOptionButton).performClick()
			rows.getChildAt(i).findViewById<EditText>(R.id.optionInput).setText(option)
		}
		activity.findViewById<View>(R.id.submitButton).performClick()
		return activity
	}

	@Test
	fun aPollWithItsFilledOptionsIsPostedToTheGeneralFeed() {
		// The blank middle option is expected to be dropped, leaving two options.
		val activity = post("Lunch?", "Rice", " ", "Noodles")

		assertTrue(activity.isFinishing)
		val poll = polls().last()
		assertEquals(-1, poll.get("group_id").asInt)
		assertEquals("Lunch?", poll.getAsJsonObject("poll").get("question").asString)
		assertEquals(listOf("Rice", "Noodles"), poll.getAsJsonObject("poll").getAsJsonArray("poll_options").map { it.asJsonObject.get("option").asString })
	}

	@Test
	fun aPollWithFewerThanTwoOptionsIsNotSent() {
		// The count is taken before posting, so polls left by other tests do not affect the
		// comparison.
		val before = polls().size

		val activity = post("Lunch?", "Rice", "")

		assertFalse(activity.isFinishing)
		assertEquals(before, polls().size)
	}
}
