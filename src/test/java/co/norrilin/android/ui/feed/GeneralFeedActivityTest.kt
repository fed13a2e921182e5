package co.norrilin.android.ui.feed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GeneralFeedActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
		Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }

	/** The first feed list of the screen, laid out so that each row is bound. */
	private fun feed(activity: FragmentActivity): RecyclerView =
		activity.supportFragmentManager.fragments.first().view!!.findViewById<RecyclerView>(R.id.recycler_view)
			.apply { measure(0, 0); layout(0, 0, 1080, 20000) }

	private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

	private fun row(list: RecyclerView, type: Int): View =
		list.findViewHolderForAdapterPosition(types(list).indexOf(type))!!.itemView

	private fun post(id: Int) = server.server.findById("posts", id)

	private fun texts(view: View): List<String> =
		if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? android.widget.TextView)?.text?.toString())

	@Test
	fun theGeneralFeedShowsEachPostInItsRow() {
		val list = feed(open(GeneralFeedActivity::class.java))

		// highlight strip, then the General posts newest first: leaderboard, group recognition, recognition, feeling
		assertEquals(listOf(103, 6, 10, 4, 3), types(list))
	}

	@Test
	fun lovingAPostFromTheFeedStoresTheLove() {
		val list = feed(open(GeneralFeedActivity::class.java))

		row(list, 4).findViewById<View>(R.id.love_button).performClick()

		assertTrue(post(9).getAsJsonArray("lover_ids").toString().contains("1"))
	}

	@Test
	fun tappingARowOpensThePostDetail() {
		val activity = open(GeneralFeedActivity::class.java)

		row(feed(activity), 4).findViewById<View>(R.id.container).performClick()

		val next = shadowOf(activity).nextStartedActivity
		assertEquals(RecognitionDetailActivity::class.java.name, next.component?.className)
		assertEquals(9, next.getIntExtra("id", 0))
	}

	@Test
	fun votingInAPollRowStoresTheVote() {
		val activity = open(PostTypeFeedActivity::class.java, Intent().putExtra("EXTRA_POST_TYPE", 5).putExtra("EXTRA_TITLE", "Survey"))
		val poll = row(feed(activity), 5)
		val options = poll.findViewById<RadioGroup>(R.id.radio_group)

		(options.getChildAt(1) as RadioButton).performClick()
		poll.findViewById<View>(R.id.vote_button).performClick()
		ShadowLooper.idleMainLooper()

		assertEquals("[1]", post(7).getAsJsonObject("poll").getAsJsonArray("poll_options")[1].asJsonObject["voter_ids"].toString())
		assertEquals(View.GONE, options.visibility)
	}

	@Test
	fun aHashtagFeedShowsItsPostsAndTheirLabelOpensTheLabelFeed() {
		val hashtag = open(HashtagFeedActivity::class.java, Intent().putExtra("EXTRA_HASHTAG_NAME", "design"))
		val list = feed(hashtag)
		assertEquals(listOf(103, 0), types(list))
		// the thought's counts in the organization's texts
		assertTrue(texts(row(list, 0)).containsAll(listOf("1 love", "1 comment")))

		row(list, 0).findViewById<ViewGroup>(R.id.label_container).getChildAt(0).performClick()

		val label = open(LabelFeedActivity::class.java, shadowOf(hashtag).nextStartedActivity)
		assertEquals(listOf(103, 0), types(feed(label)))
	}

	@Test
	fun aPostTypeFeedsMenuOpensTheComposer() {
		val activity = open(PostTypeFeedActivity::class.java, Intent().putExtra("EXTRA_POST_TYPE", 4).putExtra("EXTRA_TITLE", "Recognition"))

		activity.findViewById<View>(co.norrilin.android.R.id.frame_label_post).performClick()

		assertEquals(PostComposerV2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
	}

	@Test
	fun aHashtagFeedWithoutAHashtagCloses() {
		assertTrue(open(HashtagFeedActivity::class.java, Intent()).isFinishing)
	}

	@Test
	fun anEmployeesFeedShowsTheirPosts() {
		val intent = EmployeeRecentPostsActivity.newIntent(RuntimeEnvironment.getApplication(), 1, "1", "Ana Putri")

		// posts 8, 6, 4 and 2 of Ana: feeling, file, video, photo
		assertEquals(listOf(103, 3, 9, 8, 1), types(feed(open(EmployeeRecentPostsActivity::class.java, intent))))
		// and the recognition she received
		val received = EmployeeRecognitionActivity.newIntent(RuntimeEnvironment.getApplication(), 1, "1", "Ana Putri")
		assertEquals(listOf(103, 4), types(feed(open(EmployeeRecognitionActivity::class.java, received))))
	}
}
