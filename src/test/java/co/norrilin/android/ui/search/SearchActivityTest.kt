package co.norrilin.android.ui.search

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.viewmodel.FeedViewModel
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/** Types the query, waits out the pause, then taps the given row of that tab's list. */
	private inline fun <reified F : Fragment> searchAndTap(query: String, row: Int): Intent {
		val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
		activity.findViewById<EditText>(R.id.edit_text_search).setText(query)
		// 600 ms of fake main-looper time runs the delayed search; without it the tab lists would
		// still be empty.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
		val list = activity.supportFragmentManager.fragments.filterIsInstance<F>().first().view!!.findViewById<ListView>(android.R.id.list)
		// The row's view is built from the adapter because performItemClick passes it on to the
		// item click listener.
		list.performItemClick(list.adapter.getView(row, null, list), row, 0)
		return shadowOf(activity).nextStartedActivity
	}

	@Test
	fun aFoundPostOpensItsDetail() {
		val intent = searchAndTap<SearchThroughFragment>("Welcome", 1)

		assertEquals(ThoughtDetailActivity::class.java.name, intent.component?.className)
		assertEquals(1, intent.getIntExtra("id", 0))
	}

	@Test
	fun aFoundGroupOpensItsPage() {
		val intent = searchAndTap<SearchGroupFragment>("Design", 0)

		assertEquals(GroupDetailActivity::class.java.name, intent.component?.className)
		assertEquals(1, intent.getIntExtra("EXTRA_GROUP_ID", 0))
	}

	@Test
	fun aFoundHashtagOpensItsFeed() {
		val intent = searchAndTap<SearchHashtagsFragment>("des", 0)

		assertEquals("design", intent.getStringExtra("EXTRA_HASHTAG_NAME"))
	}

	@Test
	fun aSearchInsideAGroupFindsOnlyThatGroupsPosts() {
		val intent = Intent(ApplicationProvider.getApplicationContext(), SearchPostGroupActivity::class.java).putExtra("EXTRA_GROUP_ID", 1)
		val activity = Robolectric.buildActivity(SearchPostGroupActivity::class.java, intent).setup().get()
		val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
		(0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<EditText>().first().setText("design")
		// A real 700 ms sleep followed by idling lets a time-based delay on this screen expire and
		// its result reach the main thread.
		Thread.sleep(700)
		ShadowLooper.idleMainLooper()

		val list = activity.supportFragmentManager.fragments.filterIsInstance<SearchThroughFragment>().first().view!!.findViewById<ListView>(android.R.id.list)
		// mapNotNull keeps only FeedViewModel items, so the check compares post ids alone; here
		// that is group 1's post with id 1.
		val hits = (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? FeedViewModel)?.feedId }
		assertEquals(listOf(1), hits)
		// The count view is looked up inside the list and must read "1" for the one match.
		assertEquals("1", list.findViewById<TextView>(R.id.text_view_total_post_found).text.toString())
	}
}
