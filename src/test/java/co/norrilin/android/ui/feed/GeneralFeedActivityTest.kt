/*
 * Opens the feed screens against a local server shared by the class, with a user signed in per
 * test, and checks their rows, what taps on them start, and the server state they change. The
 * screens covered are general, per post type, hashtag, label, an employee's posts and received
 * recognition, and the saved list. Helpers lay out the first fragment's RecyclerView on a tall
 * surface so rows are bound, map positions to view types, and find rows by type or post id. Row
 * types match feed types such as 0 thought, 4 recognition and 5 poll, with 103 for the highlight
 * strip, 100 for the load-more row and -1 for an unknown type. Navigation is checked by reading
 * the next started intent and starting that activity by hand.
 */
package co.norrilin.android.ui.feed

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.ui.MentionUserSpan
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.ui.post.unknown.UnknownDetailActivity
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity
import co.norrilin.android.v2.ui.user.profile.activities.ActivitiesFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

	/**
	 * Idles the main looper after setup, so requests and posts made during startup are handled
	 * before the test reads the screen.
	 */
	private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
		Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }

	/** The first feed list of the screen, laid out so that each row is bound (again once the next page, asked for when the end shows, is in). */
	private fun feed(activity: FragmentActivity): RecyclerView =
		activity.supportFragmentManager.fragments.first().view!!.findViewById<RecyclerView>(R.id.recycler_view)
			.apply { repeat(3) { ShadowLooper.idleMainLooper(); measure(0, 0); layout(0, 0, 1080, 20000) } }

	/**
	 * One entry per adapter position, in order, so a list compares the whole feed shape.
	 */
	private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

	/**
	 * Uses the first position of that type. If no row has it, indexOf gives -1, no holder is
	 * found, and the !! fails the test.
	 */
	private fun row(list: RecyclerView, type: Int): View =
		list.findViewHolderForAdapterPosition(types(list).indexOf(type))!!.itemView

	/** The row of the post with this id. */
	private fun postRow(list: RecyclerView, id: Int): View =
		list.findViewHolderForAdapterPosition((list.adapter as FeedListAdapter).items.indexOfFirst { it.feedId == id })!!.itemView

	/**
	 * The live JSON of the post in the server's state, so it shows writes made by the screen under
	 * test.
	 */
	private fun post(id: Int) = server.server.findById("posts", id)

	/**
	 * Unlike the other files' helper, a non-text leaf adds nothing, through listOfNotNull.
	 */
	private fun texts(view: View): List<String> =
		if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? android.widget.TextView)?.text?.toString())

	/**
	 * The user id is passed both as an Int and as a String, as newIntent takes them.
	 */
	private fun employeeFeed(userId: Int, name: String) =
		open(EmployeeRecentPostsActivity::class.java, EmployeeRecentPostsActivity.newIntent(RuntimeEnvironment.getApplication(), userId, "$userId", name))

	/** Taps the item of the dialog's list with this label. */
	private fun choose(label: String) {
		val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView
		// Clicks the position of the first item whose adapter value equals label; first throws if
		// no item matches.
		items.performItemClick(null, (0 until items.count).first { items.adapter.getItem(it) == label }, 0)
		ShadowLooper.idleMainLooper()
	}

	@Test
	fun theGeneralFeedShowsEachPostInItsRow() {
		// The post order comes from the server's creation times, newest first, after the highlight
		// strip.
		val list = feed(open(GeneralFeedActivity::class.java))

		// highlight strip, then the General posts newest first: leaderboard, group recognition, recognition, feeling
		assertEquals(listOf(103, 6, 10, 4, 3), types(list))
	}

	@Test
	fun lovingAPostFromTheFeedStoresTheLove() {
		val list = feed(open(GeneralFeedActivity::class.java))

		// Type 4 is the recognition row, and the love lands on post 9, so that row shows post 9.
		row(list, 4).findViewById<View>(R.id.love_button).performClick()

		assertTrue(post(9).getAsJsonArray("lover_ids").toString().contains("1"))
	}

	@Test
	fun tappingARowOpensThePostDetail() {
		val activity = open(GeneralFeedActivity::class.java)

		// Tapping the row body opens the detail screen for its type, here the recognition detail
		// with the post id in "id".
		row(feed(activity), 4).findViewById<View>(R.id.container).performClick()

		val next = shadowOf(activity).nextStartedActivity
		assertEquals(RecognitionDetailActivity::class.java.name, next.component?.className)
		assertEquals(9, next.getIntExtra("id", 0))
	}

	@Test
	fun votingInAPollRowStoresTheVote() {
		// EXTRA_POST_TYPE 5 limits the feed to polls.
		val activity = open(PostTypeFeedActivity::class.java, Intent().putExtra("EXTRA_POST_TYPE", 5).putExtra("EXTRA_TITLE", "Survey"))
		val poll = row(feed(activity), 5)
		val options = poll.findViewById<RadioGroup>(R.id.radio_group)

		(options.getChildAt(1) as RadioButton).performClick()
		// Selects the second option first, then sends the vote.
		poll.findViewById<View>(R.id.vote_button).performClick()
		ShadowLooper.idleMainLooper()

		// The vote is stored under option index 1, matching the clicked radio button, as user 1.
		assertEquals("[1]", post(7).getAsJsonObject("poll").getAsJsonArray("poll_options")[1].asJsonObject["voter_ids"].toString())
		// After voting, the options are hidden.
		assertEquals(View.GONE, options.visibility)
	}

	@Test
	fun aHashtagFeedShowsItsPostsAndTheirLabelOpensTheLabelFeed() {
		val hashtag = open(HashtagFeedActivity::class.java, Intent().putExtra("EXTRA_HASHTAG_NAME", "design"))
		// Kotlin's list minus an element drops only its first occurrence, so the load-more row is
		// removed whether it is present or not.
		val list = feed(hashtag)
		// (the row that loads more stays until the end of the list is scrolled into sight)
		assertEquals(listOf(103, 0), types(list) - 100)
		// the thought's counts in the organization's texts
		assertTrue(texts(row(list, 0)).containsAll(listOf("1 love", "1 comment")))

		// The first label chip of the thought starts the label feed, whose intent is started by
		// hand next.
		row(list, 0).findViewById<ViewGroup>(R.id.label_container).getChildAt(0).performClick()

		val label = open(LabelFeedActivity::class.java, shadowOf(hashtag).nextStartedActivity)
		assertEquals(listOf(103, 0), types(feed(label)) - 100)
	}

	@Test
	fun grantingTheMediaPermissionsOpensTheLabelFeedsPicker() {
		val hashtag = open(HashtagFeedActivity::class.java, Intent().putExtra("EXTRA_HASHTAG_NAME", "design"))
		row(feed(hashtag), 0).findViewById<ViewGroup>(R.id.label_container).getChildAt(0).performClick()
		val label = open(LabelFeedActivity::class.java, shadowOf(hashtag).nextStartedActivity)

		// Tapping the photo entry asks for permissions instead of opening the picker directly.
		label.findViewById<View>(co.norrilin.android.R.id.frame_label_photo).performClick()
		ShadowLooper.idleMainLooper()
		// the system's part: the user grants all that was asked for
		val asked = shadowOf(label).lastRequestedPermission
		// Robolectric neither grants nor answers a permission request on its own. The test grants
		// every permission asked for, then calls the result with zeros, which is
		// PERMISSION_GRANTED for each.
		shadowOf(label.application).grantPermissions(*asked.requestedPermissions)
		label.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))

		assertEquals(MultipleMediaPickerV2Activity::class.java.name, shadowOf(label).nextStartedActivity?.component?.className)
	}

	@Test
	fun aPostTypeFeedsMenuOpensTheComposer() {
		val activity = open(PostTypeFeedActivity::class.java, Intent().putExtra("EXTRA_POST_TYPE", 4).putExtra("EXTRA_TITLE", "Recognition"))

		// The post entry of the screen's menu opens the composer right away, with no permission
		// step.
		activity.findViewById<View>(co.norrilin.android.R.id.frame_label_post).performClick()

		assertEquals(PostComposerV2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
	}

	@Test
	fun aHashtagFeedWithoutAHashtagCloses() {
		// With no hashtag extra, the screen finishes during setup.
		assertTrue(open(HashtagFeedActivity::class.java, Intent()).isFinishing)
	}

	@Test
	fun anEmployeesFeedShowsTheirPosts() {
		// The user id goes both as an Int and as its String form.
		val intent = EmployeeRecentPostsActivity.newIntent(RuntimeEnvironment.getApplication(), 1, "1", "Ana Putri")

		// posts 100, 8, 6, 4 and 2 of Ana: a type this app does not know, feeling, file, video, photo
		assertEquals(listOf(103, -1, 3, 9, 8, 1), types(feed(open(EmployeeRecentPostsActivity::class.java, intent))))
		// and the recognition she received
		val received = EmployeeRecognitionActivity.newIntent(RuntimeEnvironment.getApplication(), 1, "1", "Ana Putri")
		// Only the recognition she received appears, after the highlight strip.
		assertEquals(listOf(103, 4), types(feed(open(EmployeeRecognitionActivity::class.java, received))))
	}

	@Test
	fun aMentionInARowOpensThatColleaguesProfile() {
		val activity = employeeFeed(2, "Budi Santoso")
		// Post 101 is in the second user's feed and holds exactly one mention span; single fails
		// otherwise.
		val text = postRow(feed(activity), 101).findViewById<TextView>(R.id.text)

		(text.text as Spanned).getSpans(0, text.length(), MentionUserSpan::class.java).single().onClick(text)

		val next = shadowOf(activity).nextStartedActivity
		assertEquals(UserProfileV2Activity::class.java.name, next.component?.className)
		// The mention's target user id travels in the "user_id" extra.
		assertEquals(3, next.getIntExtra("user_id", 0))
	}

	@Test
	fun theEndOfALongFeedInSightBringsItsNextPage() {
		// Laid out once without idling, so only the first page and its load-more row 100 are
		// bound.
		val list = employeeFeed(2, "Budi Santoso").supportFragmentManager.fragments.first().view!!
			.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 20000) }
		// Budi's eleven posts: a page of ten, newest first, and the row that loads more
		assertEquals(listOf(103, 0, 0, 0, 0, 6, 10, 4, 5, 2, 11, 100), types(list))

		// Binding the load-more row asks for the next page, and idling lets that answer arrive and
		// be appended.
		ShadowLooper.idleMainLooper()

		// the second page, his first post, after them
		assertEquals(listOf(103, 0, 0, 0, 0, 6, 10, 4, 5, 2, 11, 0, 100), types(list))
		// The last loaded post has id 1, the oldest, so pages run newest first.
		assertEquals(1, (list.adapter as FeedListAdapter).items.last().feedId)
	}

	@Test
	fun anUnknownPostsRowOpensItsScreenWhoseEditOpensTheComposerWithItsText() {
		// The first user's feed holds the post of type -1, which opens UnknownDetailActivity.
		val activity = employeeFeed(1, "Ana Putri")
		row(feed(activity), -1).findViewById<View>(R.id.container).performClick()
		val unknown = open(UnknownDetailActivity::class.java, shadowOf(activity).nextStartedActivity)

		unknown.findViewById<View>(R.id.action_more_dialog).performClick()
		choose("Edit")

		val edit = shadowOf(unknown).nextStartedActivity
		assertEquals(PostComposerV2Activity::class.java.name, edit.component?.className)
		// The composer receives the post's text in the "caption" extra.
		assertEquals("Stories are coming", edit.getStringExtra("caption"))
	}

	/** The feed that a row of the user's profile's activities opens (the row hands its type to this callback). */
	private fun feedFromProfile(userId: Int, row: String): Activity {
		// the main screen, where every session starts, keeps the organization's features
		Robolectric.buildActivity(MainActivity::class.java).setup()
		// The profile is opened after MainActivity has set up the session's features.
		val profile = open(UserProfileV2Activity::class.java, UserProfileV2Activity.newIntent(RuntimeEnvironment.getApplication(), userId))
		// Advances the looper clock by a second, so work posted with a delay during profile
		// startup runs.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
		// The profile page is the first fragment, and the activities list lives in its child
		// fragment manager.
		val page = profile.supportFragmentManager.fragments.first().childFragmentManager
		(page.findFragmentById(R.id.activitiesContainer) as ActivitiesFragment).onItemClick(row)
		val next = shadowOf(profile).nextStartedActivity
		// Starts whatever activity the row asked for, loaded by its class name from the intent.
		return open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
	}

	@Test
	fun aColleaguesFeedsAreTitledWithTheirName() {
		for (row in listOf("recent_post", "recognition_received", "feeling_shared", "save_post")) {
			// Each row kind's feed takes the viewed user's full name as title; the row key is the
			// assertion message.
			assertEquals(row, "Budi Santoso", feedFromProfile(2, row).title)
		}
	}

	@Test
	fun theSavedListShowsASavedPollAndAPostIsTakenOffIt() {
		// The saved list's screen is a FragmentActivity, which the feed helper needs.
		val list = feed(feedFromProfile(1, "save_post") as FragmentActivity)
		// the thought and the poll
		assertEquals(listOf(103, 0, 5), types(list))

		postRow(list, 101).findViewById<View>(R.id.image_view_remove).performClick()

		// The signed-in user's id 1 is gone from the post's saver_ids.
		assertFalse(post(101).getAsJsonArray("saver_ids").contains(com.google.gson.JsonPrimitive(1)))
		// The row disappears from the list without a reload, so the adapter removes it locally.
		assertEquals(listOf(103, 5), types(list))
	}

	@Test
	fun aColleaguesSavedListOffersNoRemove() {
		val list = feed(feedFromProfile(2, "save_post") as FragmentActivity)

		// On another user's saved list, the remove control of post 7 is hidden.
		assertEquals(View.GONE, postRow(list, 7).findViewById<View>(R.id.image_view_remove).visibility)
	}
}
