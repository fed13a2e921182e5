/*
 * Tests the home tab of the main screen: the highlight strip, group cards and suggestions, the
 * shortcut labels, and the long-press menu that removes a highlight. Each test builds MainActivity
 * under Robolectric and advances the main looper a second so that data from the class-rule server
 * is shown. It then reads views, the intents the activity started, or the server's state. The
 * server is shared across tests, so highlights() rewrites the flag on posts 1 to 11 each time
 * instead of trusting what an earlier test left.
 */
package co.norrilin.android.v2.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.ui.feed.PostTypeFeedActivity
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.ui.selection.SelectGroupForRecognitionActivity
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	// An admin, who may take a highlight off
	@get:Rule
	val signedIn = SignedIn("budi@norrilin.co", "rahasia2")

	/**
	 * Advances the main looper by one second of fake time, running posted and delayed work due
	 * within it.
	 */
	private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

	/** The main screen's home tab with these posts highlighted, and its highlight list. */
	private fun highlights(vararg ids: Int): Pair<MainActivity, RecyclerView> {
		// Writes true or false on every id from 1 to 11, so any post not passed is cleared; for
		// example, highlights(1) leaves only post 1 highlighted.
		for (id in 1..11) server.server.findById("posts", id).addProperty("highlighted", id in ids)
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle()
		// The list is measured with 0 specs and laid out 3000 wide so there is room for the cards
		// to be bound and found by adapter position.
		return activity to activity.findViewById<RecyclerView>(R.id.rvHighlight).also { it.measure(0, 0); it.layout(0, 0, 3000, 400) }
	}

	/** The main screen's home tab with post 1 highlighted, and the card of that highlight. */
	private fun highlightCard(): Pair<MainActivity, View> {
		val (activity, list) = highlights(1)
		// With one highlight, position 0 is the only card; its container is the view the tests
		// click and long-press.
		return activity to list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.container)
	}

	/**
	 * Collects the text of every TextView depth-first and skips other leaf views, so a card
	 * compares as a flat list of strings.
	 */
	private fun View.texts(): List<String> = when (this) {
		is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
		is TextView -> listOf(text.toString())
		else -> emptyList()
	}

	@Test
	fun eachHighlightCardShowsItsAuthorAndText() {
		val list = highlights(1, 2, 3, 4, 5, 6, 7).second
		// Reads every adapter position; each must already have a bound holder, or the !! fails.
		val cards = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.texts() }

		// thought, photo, several photos, video, link, file and poll, newest first
		assertEquals(listOf(listOf("Budi", "Team lunch on Friday?", "2 options, voted by 1 out of 2 people"), listOf("Ana", "handbook.pdf"),
				listOf("Budi", "Our culture"), listOf("Ana", "Demo"), listOf("Budi", "Workshop day"), listOf("Ana", "Our new studio"),
				listOf("Budi", "Welcome to the #design team")), cards)
	}

	/**
	 * Returns the view and all its descendants, each parent before its children.
	 */
	private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

	@Test
	fun aGroupCardShowsItsNameAndOpensTheGroup() {
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle()
		val list = activity.findViewById<RecyclerView>(R.id.rvHome).also { it.measure(0, 0); it.layout(0, 0, 480, 3000) }
		// Takes the first bound card whose texts include the group's name and fails if there is
		// none.
		val card = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.first { "Design Team" in it.texts() }
		// the close mark is a suggestion's only
		assertEquals(View.GONE, card.findViewById<View>(R.id.close).visibility)
		card.performClick()

		val started = shadowOf(activity).nextStartedActivity
		assertEquals(GroupDetailActivity::class.java.name, started.component?.className)
		// The -1 default would only appear if the extra were missing.
		assertEquals(1, started.getIntExtra("EXTRA_GROUP_ID", -1))
		// a suggestion's card opens the group creation
		val suggestion = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.last()
		assertEquals(View.VISIBLE, suggestion.findViewById<View>(R.id.close).visibility)
		suggestion.performClick()
		assertEquals(GroupVisibilityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
	}

	@Test
	fun eachShortcutOpensItsScreen() {
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle()
		val home = activity.findViewById<View>(R.id.appbar_layout)
		// Each label is clicked in turn and the started intent is read right away, so each pair
		// belongs to the click just made; -1 marks an intent with no post-type extra.
		val opened = listOf("Feeling", "Recognition", "Survey", "Give Recognition", "Create Group").map { label ->
			(home.all().first { it is TextView && it.text.toString() == label }).performClick()
			shadowOf(activity).nextStartedActivity.let { it.component?.className to it.getIntExtra("EXTRA_POST_TYPE", -1) }
		}

		assertEquals(listOf(PostTypeFeedActivity::class.java.name to 3, PostTypeFeedActivity::class.java.name to 4, PostTypeFeedActivity::class.java.name to 5,
				SelectGroupForRecognitionActivity::class.java.name to -1, GroupVisibilityActivity::class.java.name to -1), opened)
	}

	@Test
	fun aHighlightOpensItsPostAndCountsAView() {
		val (activity, card) = highlightCard()
		card.performClick()

		val started = shadowOf(activity).nextStartedActivity
		assertEquals(ThoughtDetailActivity::class.java.name, started.component?.className)
		assertEquals(1, started.getIntExtra("id", -1))
		// Any recorded request path ending in posts/1/view passes; neither the method nor the
		// number of requests is checked.
		assertTrue(server.server.requests.any { it.endsWith("posts/1/view") })
	}

	@Test
	fun aLongPressUnhighlightsThePost() {
		val (activity, card) = highlightCard()
		card.performLongClick()
		idle()
		// The dialog is looked up by the tag it was shown under. The idle() after the option lets
		// the request reach the server before the flag is read.
		activity.supportFragmentManager.findFragmentByTag("DialogFragment")!!.requireView().findViewById<View>(R.id.option_unhighlight).performClick()
		idle()

		assertFalse(server.server.findById("posts", 1)["highlighted"].asBoolean)
	}
}
