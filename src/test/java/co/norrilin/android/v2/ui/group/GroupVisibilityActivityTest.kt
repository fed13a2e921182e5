/*
 * Tests group creation across three screens under Robolectric: the visibility screen, the name
 * screen and the colleague picker. Each screen is built from the intent the one before it started.
 * The server held by the class rule is shared by every test in the class, so the creation test
 * reads the last entry of its groups array rather than a fixed index. Both tests go through
 * nameStep and only differ from the name screen on.
 */
package co.norrilin.android.v2.ui.group

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.R
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2ActivityTest.Companion.viewWithText
import co.norrilin.android.v2.ui.group.colleague.SelectColleagueActivity
import co.norrilin.android.v2.ui.group.name.GroupNameActivity
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupVisibilityActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Starts the visibility screen with false passed to newIntent and taps the closed option, then
	 * builds the name screen from the intent that tap started. The !! fails the test if no view
	 * shows that text.
	 */
	private fun nameStep(): GroupNameActivity {
		val visibility = Robolectric.buildActivity(GroupVisibilityActivity::class.java,
				GroupVisibilityActivity.newIntent(ApplicationProvider.getApplicationContext(), false)).setup().get()
		viewWithText(visibility.window.decorView, "Closed Group")!!.performClick()
		return Robolectric.buildActivity(GroupNameActivity::class.java, shadowOf(visibility).nextStartedActivity).setup().get()
	}

	@Test
	fun aNewGroupIsCreatedThroughTheThreeSteps() {
		val name = nameStep()
		name.findViewById<EditText>(R.id.groupName).setText("Lunch Club")
		// The next control is taken to be the last child of the name field's parent, so this
		// depends on the layout keeping it last.
		val next = (name.findViewById<View>(R.id.groupName).parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
		next.performClick()
		val colleagues = Robolectric.buildActivity(SelectColleagueActivity::class.java, shadowOf(name).nextStartedActivity).setup().get()
		val list = colleagues.findViewById<RecyclerView>(R.id.rvColleague)
		// The list is measured and laid out at 480 by 800 by hand so its rows are bound before one
		// is searched for.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
		list.layout(0, 0, 480, 800)
		// Walks up from the matching text to the ancestor whose parent is the list, which is the
		// row view itself, so the click lands on the row.
		viewWithText(list, "Budi Santoso")!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === list } }.performClick()
		// Runs pending main-looper work so the selection has been handled before the toolbar
		// action is tapped.
		shadowOf(Looper.getMainLooper()).idle()
		(colleagues.findViewById<Toolbar>(R.id.toolbar_real).menu.findItem(R.id.action_textview).actionView as TextView).performClick()

		// last() relies on the new group being appended to the shared server state.
		val group = server.server.state.getAsJsonArray("groups").last().asJsonObject
		assertEquals("Lunch Club", group.get("name").asString)
		assertEquals("closed", group.get("group_type").asString)
		assertEquals(true, group.getAsJsonArray("member_ids").map { it.asInt }.contains(2))
	}

	@Test
	fun aGroupNeedsAName() {
		val name = nameStep()
		val next = (name.findViewById<View>(R.id.groupName).parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
		next.performClick()

		// With the name left empty, the tap starts nothing, so no intent is queued.
		assertNull(shadowOf(name).nextStartedActivity)
	}
}
