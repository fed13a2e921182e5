/*
 * Tests the learning tab and the mission screen it leads to: paging, opening a plan, and finishing
 * a post task and a quiz task. MainActivity is started with EXTRA_TO_MISSION set. openMission
 * keeps the mission's ActivityController in a field so that one test can walk it through stop and
 * resume. Rows are fetched through row(), which scrolls and idles, because a RecyclerView only has
 * holders for bound rows. Task progress is read from the row texts, going from 0/1 to 1/1.
 */
package co.norrilin.android.v2.ui.learning

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.learning.detail.LearningDetailActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.ui.popupquiz.PopupQuizDialogFragment
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LearningScreensTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	private fun View.texts(): List<String> = when (this) {
		is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
		is TextView -> listOf(text.toString())
		else -> emptyList()
	}

	/**
	 * Idles twice: before the scroll so that posted work has run, and after it so that the
	 * scroll's layout pass binds the row. The !! fails if the position is still unbound.
	 */
	private fun RecyclerView.row(position: Int): View {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		scrollToPosition(position)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		return findViewHolderForAdapterPosition(position)!!.itemView
	}

	/**
	 * Only set once openMission has run; the post-task test uses it to drive the mission's
	 * lifecycle.
	 */
	private lateinit var mission: ActivityController<LearningDetailActivity>

	/** The onboarding mission's screen, opened from its plan on the learning tab. */
	private fun openMission(): LearningDetailActivity {
		val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_TO_MISSION", true)).setup().get()
		val plan = main.findViewById<RecyclerView>(R.id.rvLearning).row(0)
		// Checks that row 0 is the onboarding plan before clicking it.
		assertEquals("Onboarding", plan.texts().first())
		plan.performClick()
		val opened = shadowOf(main).nextStartedActivity
		mission = Robolectric.buildActivity(LearningDetailActivity::class.java, opened).setup()
		return mission.get()
	}

	@Test
	fun thePagesGoBackAndForthAndOngoingStillListsItsPlanOnce() {
		val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_TO_MISSION", true)).setup().get()
		val pages = main.findViewById<ViewPager>(R.id.viewPager)
		// Visits pages 1 and 2 and then back to 0, idling after each switch, so the first page is
		// left and then returned to.
		for (page in listOf(1, 2, 0)) {
			pages.currentItem = page
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		}

		// instantiateItem hands back the fragment already attached for position 0 instead of
		// creating a new one, which gives access to its view.
		val ongoing = (pages.adapter as FragmentPagerAdapter).instantiateItem(pages, 0) as Fragment
		val plans = ongoing.requireView().findViewById<RecyclerView>(R.id.rvLearning)
		assertEquals("Onboarding", plans.row(0).texts().first())
		// A count of exactly one shows the plan was not listed again on return.
		assertEquals(1, plans.adapter!!.itemCount)
	}

	@Test
	fun aPlanOpensItsMissionWithItsTasks() {
		val tasks = openMission().findViewById<RecyclerView>(R.id.rvMission)

		assertEquals(3, tasks.adapter!!.itemCount)
		// containsAll ignores the order of the texts and any other text on the row.
		assertTrue(tasks.row(0).texts().containsAll(listOf("Read the handbook", "+10", "0/1")))
	}

	@Test
	fun aPostTaskOpensThePostWhichDoesTheTask() {
		val detail = openMission()
		val tasks = detail.findViewById<RecyclerView>(R.id.rvMission)
		tasks.row(0).performClick()

		val opened = shadowOf(detail).nextStartedActivity
		assertEquals(FileDetailActivity::class.java.name, opened.component?.className)
		assertEquals(6, opened.getIntExtra("id", -1))
		// Pausing and stopping the mission before the file screen starts, then restarting it
		// afterwards, mimics leaving for the post and coming back, so whatever the screen does on
		// resume runs before the row is read.
		mission.pause().stop()
		Robolectric.buildActivity(FileDetailActivity::class.java, opened).setup()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		mission.restart().start().resume()

		assertTrue(tasks.row(0).texts().contains("1/1"))
	}

	@Test
	fun aQuizTaskIsDoneOnceItsQuizIsAnswered() {
		val detail = openMission()
		val tasks = detail.findViewById<RecyclerView>(R.id.rvMission)
		// Row 2 is the quiz task; idling after the click lets the dialog fragment be added before
		// it is looked up by tag.
		tasks.row(2).performClick()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

		val quiz = detail.supportFragmentManager.findFragmentByTag("POPUP_QUIZ") as PopupQuizDialogFragment
		val page = quiz.requireView()
		page.findViewById<View>(R.id.startButton).performClick()
		// Picks the first option, which the next assertion expects to be the correct one.
		page.findViewById<RecyclerView>(R.id.options).row(0).performClick()
		assertEquals("Correct answer", page.findViewById<TextView>(R.id.result).text.toString())
		page.findViewById<View>(R.id.nextButton).performClick()
		assertEquals("+10", page.findViewById<TextView>(R.id.points).text.toString())
		page.findViewById<View>(R.id.closeButton).performClick()
		// Idling after the close lets the dismissal and any list refresh run before row 2 is read
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

		assertTrue(tasks.row(2).texts().contains("1/1"))
	}
}
