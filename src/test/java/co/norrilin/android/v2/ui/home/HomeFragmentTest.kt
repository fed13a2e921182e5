package co.norrilin.android.v2.ui.home

import android.os.Looper
import android.view.View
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

	/** The main screen's home tab with post 1 highlighted, and the card of that highlight. */
	private fun highlightCard(): Pair<MainActivity, View> {
		server.server.findById("posts", 1).addProperty("highlighted", true)
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle()
		val list = activity.findViewById<RecyclerView>(R.id.rvHighlight).also { it.measure(0, 0); it.layout(0, 0, 480, 400) }
		return activity to list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.container)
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
