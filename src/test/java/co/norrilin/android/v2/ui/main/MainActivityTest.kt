/*
 * Tests the main screen's tabs, notification badge, title dropdown, floating menu and the opening
 * of shared post links, all against the server held by the class rule. Helpers cover the common
 * steps. open builds the activity and idles, and click taps a view by id and idles. row lays out a
 * list and returns a bound item, and nextStarted pops the class name of the next started activity.
 * Robolectric's nextStartedActivity removes the intent it returns, so successive calls return
 * further intents. The shared-link tests create a token through FeedProvider, then send the link
 * through the launcher activity that the package manager resolves for it.
 */
package co.norrilin.android.v2.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.provider.FeedProvider
import co.norrilin.android.repository.Repository
import co.norrilin.android.ui.aboutus.AboutUsActivity
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.v2.data.model.share.Group
import co.norrilin.android.v2.data.model.share.Organization
import co.norrilin.android.v2.data.model.share.Post
import co.norrilin.android.v2.data.model.share.SharePayload
import co.norrilin.android.v2.data.model.share.User
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.ui.onboard.OnBoardActivity
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity
import co.norrilin.android.viewmodel.AboutUsViewModel
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class MainActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Defaults to MainActivity.newIntent; openLink passes in the intent the launcher started
	 * instead.
	 */
	private fun open(intent: Intent = MainActivity.newIntent(ApplicationProvider.getApplicationContext())): MainActivity =
			Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

	private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

	private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

	/**
	 * Measures with 0 specs and lays the list out at 480 by 1600 on each call so the holder at
	 * that position exists; the !! fails if it is not bound.
	 */
	private fun MainActivity.row(position: Int, list: Int): View =
			findViewById<RecyclerView>(list).also { it.measure(0, 0); it.layout(0, 0, 480, 1600) }.findViewHolderForAdapterPosition(position)!!.itemView

	/**
	 * Null when nothing was started, which the link tests assert on.
	 */
	private fun MainActivity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

	@Test
	fun theBadgeShowsTheUnseenCount() {
		// as seeded: two of Ana's are unseen (opening the activities marks them seen)
		for (id in 1..2) server.server.findById("notifications", id).addProperty("seen", false)
		val badge = open().findViewById<TextView>(R.id.text_view_notif_activity)

		assertEquals(View.VISIBLE, badge.visibility)
		assertEquals("2", badge.text.toString())
		// white on the organisation's colour
		assertEquals(Color.WHITE, badge.currentTextColor)
		// Only the tint's default colour is compared, not its colours for other states.
		assertEquals(Color.parseColor("#FF4874"), badge.backgroundTintList!!.defaultColor)
	}

	@Test
	fun openingTheActivitiesMarksThemSeenAndTheBadgeGoesDown() {
		val activity = open()
		activity.click(R.id.tab_activities)

		assertEquals(View.GONE, activity.findViewById<View>(R.id.text_view_notif_activity).visibility)
		// Every notification of user 1 is checked, not only those shown, so any left unseen fails
		// the test.
		assertTrue(server.server.state.getAsJsonArray("notifications").map { it.asJsonObject }
				.filter { it["user_id"].asInt == 1 }.all { it["seen"].asBoolean })
	}

	@Test
	fun eachTabShowsItsTitle() {
		val activity = open()
		val title = activity.findViewById<TextView>(R.id.text_view_title)
		assertEquals("Norrilin", title.text.toString())

		activity.click(R.id.tab_learning)
		assertEquals("My Learning Plan", title.text.toString())
		// On the learning tab the title's action image is hidden.
		assertEquals(View.GONE, activity.findViewById<View>(R.id.image_action_title).visibility)
	}

	@Test
	fun theTitleOpensTheDropdownAndItsMoreOpensAboutUs() {
		val activity = open()
		activity.click(R.id.title_container)
		assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_dropdown_background).visibility)

		activity.click(R.id.about_us_more)
		val about = shadowOf(activity).nextStartedActivity
		assertEquals(AboutUsActivity::class.java.name, about.component?.className)
		// The extra is read back as an AboutUsViewModel, so the test checks the description the
		// about data carried.
		assertEquals("Norrilin makes culture apps", (about.getSerializableExtra("aboutUsViewModel") as AboutUsViewModel).description)
	}

	@Test
	fun theFabMenuOpensTheComposer() {
		val activity = open()
		activity.click(R.id.fab)
		val items = activity.findViewById<com.ogaclejapan.arclayout.ArcLayout>(R.id.arc_layout)
		// The server allows thought, media, poll, feeling and recognition, in that order
		items.getChildAt(0).findViewById<View>(R.id.button).performClick()
		idle()

		// Only the class is checked, not which post type the composer was given.
		assertEquals(PostComposerV2Activity::class.java.name, activity.nextStarted())
	}

	@Test
	fun aColleagueOpensTheirProfile() {
		val activity = open()
		activity.click(R.id.tab_colleagues)
		// Row 1 is the second colleague; the user_id extra of 2 ties that row to that server user.
		activity.row(1, R.id.rvColleagues).performClick()

		val started = shadowOf(activity).nextStartedActivity
		assertEquals(UserProfileV2Activity::class.java.name, started.component?.className)
		assertEquals(2, started.getIntExtra("user_id", -1))
	}

	@Test
	fun anActivityOpensItsPostAndReadAllMarksEveryOneRead() {
		val activity = open()
		activity.click(R.id.tab_activities)
		// Newest first: the poll invitation
		activity.row(0, R.id.rvActivities).findViewById<View>(R.id.container).performClick()
		val started = shadowOf(activity).nextStartedActivity
		assertEquals(PollDetailActivity::class.java.name, started.component?.className)
		// The id extra carries the post id, 7 for this invitation.
		assertEquals(7, started.getIntExtra("id", -1))
		// then a comment on a thought opens the thought
		activity.row(1, R.id.rvActivities).findViewById<View>(R.id.container).performClick()
		assertEquals(ThoughtDetailActivity::class.java.name, activity.nextStarted())

		// The menu id comes from a different R class than the other ids in this file.
		shadowOf(activity).clickMenuItem(co.norrilin.android.R.id.action_read_all)
		assertTrue(server.server.state.getAsJsonArray("notifications").map { it.asJsonObject }
				.filter { it["user_id"].asInt == 1 }.all { it["read"].asBoolean })
	}

	/** The main screen as the launcher opens it for a post's link that another app hands in. */
	private fun openLink(token: String): MainActivity {
		// resolveActivity must find an activity for this view intent, and the next line requires
		// that activity to be OnBoardActivity.
		val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/posts?token=$token"))
		val taker = ApplicationProvider.getApplicationContext<Context>().packageManager.resolveActivity(link, 0)!!.activityInfo
		assertEquals(OnBoardActivity::class.java.name, taker.name)
		// setClassName makes the same view intent explicit for that activity. open then builds
		// MainActivity from whatever the launcher started.
		val launcher = Robolectric.buildActivity(OnBoardActivity::class.java, link.setClassName(taker.packageName, taker.name)).setup().get()
		return open(shadowOf(launcher).nextStartedActivity)
	}

	private fun sharedLink(group: Group): MainActivity {
		// The payload names post 1 and the given group; the tests vary only the group, which
		// decides whether the viewer is asked to join.
		val payload = SharePayload(Organization("norrilin", null), Post(1, "thought"), User("Budi Santoso", null), group)
		// blockingFirst waits for the share call's first emission, and the !! fails if the
		// response carries no data.
		val token = FeedProvider(ApplicationProvider.getApplicationContext(), Repository()).sharePost(1, payload).blockingFirst().data!!.token
		return openLink(token)
	}

	@Test
	fun aBadLinkOpensNothingAndSaysWhy() {
		// A token the server never issued.
		val activity = openLink("no-such-token")

		assertNull(activity.nextStarted())
		// Only checks that the snackbar text is non-empty, not what it says.
		assertTrue(activity.window.decorView.findViewById<TextView>(R.id.snackbar_text).text.isNotEmpty())
	}

	@Test
	fun aSharedLinkToAnotherGroupJoinsItThenOpensThePost() {
		val members = server.server.findById("groups", 1).getAsJsonArray("member_ids")
		// Takes user 1 out of group 1 so the link points to a group the viewer is not in; the
		// array is edited in place in the server state.
		members.remove(members.indexOfFirst { it.asInt == 1 })
		val activity = sharedLink(Group(1, "Design Team"))
		val dialog = activity.supportFragmentManager.findFragmentByTag("DialogFragment")!!
		dialog.requireView().findViewById<View>(R.id.button_positive).performClick()
		idle()

		assertTrue(members.any { it.asInt == 1 })
		// Latest first: the post, on top of its group
		assertEquals(ThoughtDetailActivity::class.java.name, activity.nextStarted())
		assertEquals(GroupDetailActivity::class.java.name, activity.nextStarted())
	}

	@Test
	fun aSharedLinkOpensAtOnceForMembersAndNotNowOpensNothing() {
		val member = sharedLink(Group(1, "Design Team"))
		// No DialogFragment means a member is not asked to join.
		assertNull(member.supportFragmentManager.findFragmentByTag("DialogFragment"))
		// The two calls run left to right, so the post's intent is expected before the group's.
		assertEquals(listOf(ThoughtDetailActivity::class.java.name, GroupDetailActivity::class.java.name), listOf(member.nextStarted(), member.nextStarted()))

		val outsider = sharedLink(Group(2, "Engineering"))
		// The outsider case expects the join dialog; its negative button declines.
		outsider.supportFragmentManager.findFragmentByTag("DialogFragment")!!.requireView().findViewById<View>(R.id.button_negative).performClick()
		idle()
		assertNull(outsider.nextStarted())
		// Declining must leave no pending request from user 1 in group 2.
		assertFalse(server.server.findById("groups", 2).getAsJsonArray("pending_ids").any { it.asInt == 1 })
	}
}
