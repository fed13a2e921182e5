package co.norrilin.android.v2.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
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

	private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

	/** The main screen's home tab with these posts highlighted, and its highlight list. */
	private fun highlights(vararg ids: Int): Pair<MainActivity, RecyclerView> {
		for (id in 1..11) server.server.findById("posts", id).addProperty("highlighted", id in ids)
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle()
		return activity to activity.findViewById<RecyclerView>(R.id.rvHighlight).also { it.measure(0, 0); it.layout(0, 0, 3000, 400) }
	}

	/** The main screen's home tab with post 1 highlighted, and the card of that highlight. */
	private fun highlightCard(): Pair<MainActivity, View> {
		val (activity, list) = highlights(1)
		return activity to list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.container)
	}

	private fun View.texts(): List<String> = when (this) {
		is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
		is TextView -> listOf(text.toString())
		else -> emptyList()
	}

	@Test
	fun eachHighlightCardShowsItsAuthorAndText() {
		val list = highlights(1, 2, 3, 4, 5, 6, 7).second
		val cards = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.texts() }

		// thought, photo, several photos, video, link, file and poll, newest first
		assertEquals(listOf(listOf("Budi", "Team lunch on Friday?", "2 options, voted by 1 out of 2 people"), listOf("Ana", "handbook.pdf"),
				listOf("Budi", "Our culture"), listOf("Ana", "Demo"), listOf("Budi", "Workshop day"), listOf("Ana", "Our new studio"),
				listOf("Budi", "Welcome to the #design team")), cards)
	}

	@Test
	fun aHighlightOpensItsPostAndCountsAView() {
		val (activity, card) = highlightCard()
		card.performClick()

		val started = shadowOf(activity).nextStartedActivity
		assertEquals(ThoughtDetailActivity::class.java.name, started.component?.className)
		assertEquals(1, started.getIntExtra("id", -1))
		assertTrue(server.server.requests.any { it.endsWith("posts/1/view") })
	}

	@Test
	fun aLongPressUnhighlightsThePost() {
		val (activity, card) = highlightCard()
		card.performLongClick()
		idle()
		activity.supportFragmentManager.findFragmentByTag("DialogFragment")!!.requireView().findViewById<View>(R.id.option_unhighlight).performClick()
		idle()

		assertFalse(server.server.findById("posts", 1)["highlighted"].asBoolean)
	}
}
