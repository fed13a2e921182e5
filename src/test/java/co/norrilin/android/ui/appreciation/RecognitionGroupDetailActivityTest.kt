/*
 * Drives RecognitionGroupDetailActivity for post 10 against a local server shared by the whole
 * class, with a user signed in by a per-test rule. The tests read the server's JSON state directly
 * to confirm what the screen wrote. open starts the activity with the "id" extra and idles the
 * main looper, so the loaded post is bound before any tap. One test toggles love three times and
 * posts a comment, one opens the post with group_id 0, and one checks the author's options.
 */
package co.norrilin.android.ui.appreciation

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.logIn
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecognitionGroupDetailActivityTest {

	companion object {
		/**
		 * A class rule, so one server and its state last across all tests here; a test that edits
		 * the seed must put it back.
		 */
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	/**
	 * Signs a user in before each test.
	 */
	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Building, setting up and idling is enough for a detail screen; no layout pass is needed.
	 */
	private fun open(): RecognitionGroupDetailActivity {
		val intent = Intent(ApplicationProvider.getApplicationContext(), RecognitionGroupDetailActivity::class.java).putExtra("id", 10)
		return Robolectric.buildActivity(RecognitionGroupDetailActivity::class.java, intent).setup().get()
			.also { shadowOf(Looper.getMainLooper()).idle() }
	}

	@Test
	fun aGroupRecognitionIsLovedUnlovedLovedAndCommentedOn() {
		val activity = open()

		// Each click toggles the love, so lover_ids goes [1], then [], then [1] again.
		listOf("[1]", "[]", "[1]").forEach { lovers ->
			activity.findViewById<android.view.View>(R.id.btn_like).performClick()
			shadowOf(Looper.getMainLooper()).idle()
			assertEquals(lovers, server.server.findById("posts", 10)["lover_ids"].toString())
			// Counting '1' characters turns the expected array into the shown total: "[1]" gives
			// "1 Likers", "[]" gives "0 Likers".
			assertEquals("${lovers.count { it == '1' }} Likers", activity.findViewById<TextView>(co.norrilin.android.R.id.total_loves).text.toString())
		}
		activity.findViewById<EditText>(R.id.comment_input).setText("Well deserved")
		activity.findViewById<android.view.View>(R.id.submit_comment).performClick()
		shadowOf(Looper.getMainLooper()).idle()

		val comments = server.server.state.getAsJsonArray("comments").map { it.asJsonObject }
		assertTrue(comments.any { it["post_id"].asInt == 10 && it["content"].asString == "Well deserved" })
		// The list holds one item after posting, so post 10 starts the test with no comments
		// shown.
		assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
	}

	@Test
	fun aGroupRecognitionPostedInNoGroupOpens() {
		val post = server.server.findById("posts", 10)
		// The post is edited in the shared server state, so the finally block restores -1 even if
		// the assertions fail.
		post.addProperty("group_id", 0)
		try {
			open()
			// Opening must show no toast at all.
			assertNull(ShadowToast.getTextOfLatestToast())
		} finally {
			post.addProperty("group_id", -1)
		}
	}

	@Test
	fun itsAuthorsOptionsOfferNoEdit() {
		// Logs in as a second account, which replaces the rule's session for this test only.
		AppDataManager(AppHawkHelper()).logIn("budi@norrilin.co", "rahasia2")
		val activity = open()
		activity.findViewById<android.view.View>(R.id.action_more_dialog).performClick()
		val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView

		// The options dialog lists its labels as items, and none of them may be "Edit".
		assertFalse((0 until options.count).any { options.getItemAtPosition(it) == "Edit" })
		// RoboMenu lets onCreateOptionsMenu inflate into a menu with no window, so the menu items
		// can be looked up directly.
		val menu = RoboMenu(activity).also { activity.onCreateOptionsMenu(it) }
		assertNotNull(menu.findItem(R.id.action_delete_post))
		assertNull(menu.findItem(R.id.action_edit_post))
	}
}
