/*
 * Checks the poll detail screen, opened through the shared openPost helper, and the poll composer.
 * The tests cover voting, how one's own vote is shown, the author's reminder and writing a new
 * poll. Votes and new polls are verified in the posts array of the class rule's JSON state. On
 * screen, the radio group, the PollOptionGroup results and toasts are checked. Each confirmation
 * goes through the latest dialog's positive button, and the main looper is idled afterwards so the
 * server's answer reaches the screen before any assertion.
 */
package co.norrilin.android.ui.poll

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import co.norrilin.android.ui.post.openPost
import co.norrilin.android.ui.post.shownTexts
import co.norrilin.android.ui.widget.PollOptionButton
import co.norrilin.android.ui.widget.PollOptionGroup
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.logIn
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PollDetailActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	private fun posts() = server.server.state.getAsJsonArray("posts").map { it.asJsonObject }

	@Test
	fun votingCountsTheChosenOption() {
		val activity = openPost(PollDetailActivity::class.java, 7)
		val options = activity.findViewById<RadioGroup>(R.id.poll_detail_radio_group)
		(0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text.trim() == "No" }.performClick()
		activity.findViewById<android.view.View>(R.id.poll_detail_vote_submit).performClick()
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()

		// Reads index 1 of poll_options as the No option, so the check depends on No being the
		// second option stored for post 7.
		val no = posts().first { it["id"].asInt == 7 }.getAsJsonObject("poll").getAsJsonArray("poll_options")[1].asJsonObject
		assertTrue(no.getAsJsonArray("voter_ids").any { it.asInt == 1 })
		// Budi's vote and hers, and the days the poll stays open, in the organization's texts
		assertEquals("Votes: 2", activity.findViewById<TextView>(R.id.poll_detail_total).text.toString())
		// The due-date label must match "Closes in N days" for any whole number N, so the check
		// does not depend on the day the test runs.
		assertTrue(activity.findViewById<TextView>(R.id.poll_detail_due_date).text.matches(Regex("Closes in \\d+ days")))
		// her choice counts at once: one vote of two
		val results = activity.findViewById<PollOptionGroup>(R.id.poll_detail_options_group)
		// totalVote is compared as a whole-number percentage: 1 of 2 votes gives 50.
		assertEquals(50, (0 until results.childCount).map { results.getChildAt(it) as PollOptionButton }.first { it.text == "No" }.totalVote)
	}

	/** The poll as its author sees it, who voted "Yes". */
	private fun openAsAuthor(): PollDetailActivity {
		// Signs in as the poll's author before the screen opens, so the screen loads as that
		// account sees it.
		AppDataManager(AppHawkHelper()).logIn("budi@norrilin.co", "rahasia2")
		return openPost(PollDetailActivity::class.java, 7)
	}

	@Test
	fun onesVoteShowsAsChosen() {
		val activity = openAsAuthor()

		// For a viewer who has voted, the selectable radio group must be gone and the results
		// group shown instead.
		assertEquals(View.GONE, activity.findViewById<View>(R.id.poll_detail_radio_group).visibility)
		assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.poll_detail_options_group).visibility)
	}

	@Test
	fun theAuthorRemindsTheParticipants() {
		val activity = openAsAuthor()
		// The reminder control must be visible to the author before it is tapped; the toast after
		// confirming must read Submitted.
		assertTrue(activity.shownTexts().contains("Notify participants"))
		activity.findViewById<View>(R.id.poll_detail_send_notification).performClick()
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()

		assertEquals("Submitted", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun writingAPollPostsIt() {
		val activity = Robolectric.buildActivity(WritePollActivity::class.java).setup().get()
		activity.findViewById<EditText>(R.id.question_input).setText("Offsite in March?")
		// The composer's options container is expected to hold two EditText fields from the start;
		// the first two children are filled with the two answers.
		val options = activity.findViewById<LinearLayout>(R.id.options)
		(options.getChildAt(0) as EditText).setText("Yes")
		(options.getChildAt(1) as EditText).setText("No")
		// Opens the deadline picker. updateDate uses DatePicker's zero-based months, so month 0 is
		// January, and the positive button then confirms the date.
		activity.findViewById<android.view.View>(R.id.frame_survey_deadline).performClick()
		(ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2031, 0, 1) }
			.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()
		// Clicks the options menu item with id 1. A finishing activity and a new poll post with
		// this question in the server state are the signs that it was submitted.
		shadowOf(activity).clickMenuItem(1)
		ShadowLooper.idleMainLooper()

		assertTrue(activity.isFinishing)
		assertTrue(posts().any { it.has("poll") && it.getAsJsonObject("poll")["question"].asString == "Offsite in March?" })
	}
}
