/*
 * Opens GroupDetailActivity for seeded groups against a local server shared by the class, with a
 * user signed in per test. It checks joining and asking to join, the group feed's rows, changes
 * passed back from detail screens, and the create menu. Detail and composer screens are started by
 * hand from the intents the previous screen fired, and their results are delivered back with
 * receiveResult; only then does the group feed see a delete or an edit. Server state is shared by
 * the class, so changes a test makes, such as a join or a delete, remain for the tests after it.
 */
package co.norrilin.android.ui.group

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.feed.FeedListAdapter
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.video.VideoDetailActivity
import co.norrilin.android.ui.selection.SelectEmployeesForRecognitionActivity
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.item.GroupItem
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.ui.poll.CreatePollV2Activity
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GroupDetailActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Only setup() is called here; callers idle or call feed() when they need loaded data.
	 */
	private fun open(groupId: Int) = Robolectric.buildActivity(GroupDetailActivity::class.java,
			Intent(ApplicationProvider.getApplicationContext(), GroupDetailActivity::class.java).putExtra("EXTRA_GROUP_ID", groupId)).setup().get()

	/** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through there). */
	private fun View.tap() {
		performClick()
		ShadowLooper.idleMainLooper()
	}

	/**
	 * The live JSON of the group in the server's state.
	 */
	private fun group(id: Int) = server.server.findById("groups", id)

	/** The group's feed, laid out so that each row is bound. */
	private fun feed(activity: GroupDetailActivity): RecyclerView {
		// Idles first, so the group and its posts have loaded before the fragment's list is read.
		ShadowLooper.idleMainLooper()
		return activity.supportFragmentManager.fragments.first().view!!.findViewById<RecyclerView>(R.id.recycler_view)
			.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
	}

	/**
	 * Finds the row by post id, so it does not depend on where the post sits in the feed.
	 */
	private fun RecyclerView.row(id: Int): View =
		findViewHolderForAdapterPosition((adapter as FeedListAdapter).items.indexOfFirst { it.feedId == id })!!.itemView

	/** Taps the item of the options dialog with this label. */
	private fun choose(label: String) {
		// Picks the first item whose adapter value equals label; first throws if none matches.
		val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
		options.performItemClick(null, (0 until options.count).first { options.adapter.getItem(it) == label }, 0)
		ShadowLooper.idleMainLooper()
	}

	/** Taps Delete in the options dialog, then Yes. */
	private fun delete() {
		// Delete opens a confirmation, and tapping its positive button sends the delete.
		choose("Delete")
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
	}

	@Test
	fun joiningAnOpenGroupUnlocksItsFeed() {
		// Removes user 1 from the members before opening, so the group starts locked for the
		// signed-in user.
		group(1).getAsJsonArray("member_ids").remove(JsonPrimitive(1))
		val activity = open(1)
		assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_locked_frame).visibility)

		activity.findViewById<View>(R.id.group_detail_join_button).tap()

		// Joining adds the user back to member_ids, and the locked frame goes away without
		// reopening.
		assertTrue(group(1).getAsJsonArray("member_ids").toString().contains("1"))
		assertEquals(View.GONE, activity.findViewById<View>(R.id.group_locked_frame).visibility)
	}

	@Test
	fun askingToJoinAClosedGroupCanBeCancelled() {
		// Group 2 is closed, so joining only makes a pending request.
		val activity = open(2)
		assertEquals("Closed group", activity.findViewById<TextView>(R.id.group_detail_visibility).text.toString())
		val cancel = activity.findViewById<View>(R.id.group_detail_cancel_join_button)

		activity.findViewById<View>(R.id.group_detail_join_button).tap()
		// The request puts user 1 in pending_ids, and the cancel button appears.
		assertTrue(group(2).getAsJsonArray("pending_ids").contains(JsonPrimitive(1)))
		assertEquals(View.VISIBLE, cancel.visibility)

		cancel.tap()
		// Cancelling removes the pending entry and brings the join button back.
		assertFalse(group(2).getAsJsonArray("pending_ids").contains(JsonPrimitive(1)))
		assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_detail_join_button).visibility)
	}

	@Test
	fun aMemberSeesTheGroupsPostsAndOpensItsInformation() {
		val activity = open(1)
		// Idled but not laid out, so only the adapter's item count is checked, not bound rows.
		ShadowLooper.idleMainLooper()
		val list = activity.supportFragmentManager.fragments.first().view!!.findViewById<RecyclerView>(R.id.recycler_view)
		assertTrue(list.adapter!!.itemCount > 7)

		// The info icon starts GroupInformationActivity, which is then started by hand to read its
		// name.
		activity.findViewById<View>(R.id.ImageViewInfoWhite).tap()
		val next = shadowOf(activity).nextStartedActivity
		assertEquals(GroupInformationActivity::class.java.name, next.component?.className)
		val info = Robolectric.buildActivity(GroupInformationActivity::class.java, next).setup().get()
		assertEquals("Design Team", info.findViewById<TextView>(R.id.group_info_name).text.toString())
	}

	@Test
	fun aDeletedGroupClosesTheScreen() {
		// Group 99 is not in the seed, so the screen shows the deleted toast and finishes during
		// setup.
		assertTrue(open(99).isFinishing)
		assertEquals("This group was deleted", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun aRowSharesItsLinkOpensItsAuthorAndGroupAndDeletesOnesOwnPost() {
		val activity = open(1)
		val list = feed(activity)
		// Ana's photo
		val row = list.row(2)

		// Share starts a chooser, and the wrapped intent's text holds a link with a token
		// parameter.
		row.findViewById<View>(R.id.share_button).tap()
		val share = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_CHOOSER, share.action)
		assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("token="))
		// The author picture opens the author's profile with "user_id".
		row.findViewById<View>(R.id.author_picture).tap()
		val author = shadowOf(activity).nextStartedActivity
		assertEquals(UserProfileV2Activity::class.java.name, author.component?.className)
		assertEquals(1, author.getIntExtra("user_id", 0))
		// The group area of the row opens the group by EXTRA_GROUP_ID.
		row.findViewById<View>(R.id.group_info_container).tap()
		assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("EXTRA_GROUP_ID", 0))

		row.findViewById<View>(R.id.more_dialog_button).tap()
		val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
		// On the user's own post, the options are exactly Edit and Delete, in that order.
		assertEquals(listOf("Edit", "Delete"), (0 until options.count).map { options.adapter.getItem(it) })
		delete()

		// The delete reaches the server and also removes the row from the adapter.
		assertFalse(server.server.state.getAsJsonArray("posts").any { it.asJsonObject["id"].asInt == 2 })
		assertFalse((list.adapter as FeedListAdapter).items.any { it.feedId == 2 })
	}

	@Test
	fun aPostDeletedOnTheDetailScreenOpenedFromItsRowLeavesTheFeed() {
		val activity = open(1)
		val list = feed(activity)
		// Ana's file
		list.row(6).findViewById<View>(R.id.container).tap()
		// The file detail is started from the intent the row tap fired, and idled so its post
		// loads.
		val opened = shadowOf(activity).nextStartedActivity
		val detail = Robolectric.buildActivity(FileDetailActivity::class.java, opened).setup().get()
		ShadowLooper.idleMainLooper()

		detail.findViewById<View>(R.id.action_more_dialog).tap()
		delete()
		// After a delete, the detail screen finishes by itself.
		assertTrue(detail.isFinishing)
		// Its result is delivered to the group screen, which then drops post 6 from its feed.
		shadowOf(activity).receiveResult(opened, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

		assertFalse((list.adapter as FeedListAdapter).items.any { it.feedId == 6 })
	}

	@Test
	fun aPostEditedOnTheDetailScreenOpenedFromItsRowShowsTheEditInTheFeed() {
		val activity = open(1)
		// Ana's video
		feed(activity).row(4).findViewById<View>(R.id.container).tap()
		// The video detail is started from the intent the row tap fired.
		val opened = shadowOf(activity).nextStartedActivity
		val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, opened).setup().get()
		ShadowLooper.idleMainLooper()

		detail.findViewById<View>(R.id.action_more_dialog).tap()
		choose("Edit")
		val edit = shadowOf(detail).nextStartedActivity
		val composer = Robolectric.buildActivity(PostComposerV2Activity::class.java, edit).setup().get()
		// Replaces the caption text in the composer before sending.
		composer.findViewById<TextView>(co.norrilin.android.R.id.post).text = "Demo day"
		ShadowLooper.idleMainLooper()
		(composer.findViewById<Toolbar>(co.norrilin.android.R.id.toolbar_real).menu.findItem(co.norrilin.android.R.id.action_textview).actionView as TextView).tap()
		// The composer's result goes to the detail screen first.
		shadowOf(detail).receiveResult(edit, shadowOf(composer).resultCode, shadowOf(composer).resultIntent)
		ShadowLooper.idleMainLooper()
		// back (Robolectric's back press finishes the screen without the screen's own finish, which a device runs)
		detail.finish()
		// The detail's result goes to the group screen, which shows the new caption on post 4.
		shadowOf(activity).receiveResult(opened, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

		assertEquals("Demo day", feed(activity).row(4).findViewById<TextView>(R.id.caption).text.toString())
	}

	@Test
	fun theCreateButtonShowsItsItemsEachOpeningItsComposerForTheGroup() {
		// An admin may post while missions are on; the main screen stores the items the organisation allows
		AppDataManager(AppHawkHelper()).logIn("budi@norrilin.co", "rahasia2")
		// MainActivity's setup stores the organisation's allowed items for the logged-in admin.
		Robolectric.buildActivity(MainActivity::class.java).setup()
		// Permissions are granted in advance, so each item opens its screen without a permission
		// prompt.
		shadowOf(ApplicationProvider.getApplicationContext<Application>())
			.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
		val activity = open(1)
		val fab = activity.findViewById<View>(R.id.fab)
		val items = activity.findViewById<ViewGroup>(R.id.arc_layout)
		// Runs the tasks due within the next second, letting the arc menu's show and hide finish.
		val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
		fab.tap()
		idle()
		// After one tap on the button, every item of the arc is shown.
		assertTrue((0 until items.childCount).all { items.getChildAt(it).isShown })

		// Taps each item in turn and records the started class and the group id. The id is read
		// from "group_id", else "EXTRA_GROUP_ID", else the id of a GroupItem in "group_item", else
		// -1.
		val opened = (0 until items.childCount).map {
			items.getChildAt(it).findViewById<View>(R.id.button).tap()
			shadowOf(activity).nextStartedActivity.let { started -> started.component?.className to
				started.getIntExtra("group_id", started.getIntExtra("EXTRA_GROUP_ID", started.getParcelableExtra<GroupItem>("group_item")?.id ?: -1)) }
		}
		// in the server's order: thought, media, poll, feeling, recognition
		assertEquals(listOf(PostComposerV2Activity::class.java.name to 1, MultipleMediaPickerV2Activity::class.java.name to 1,
				CreatePollV2Activity::class.java.name to 1, FeelingTypeActivity::class.java.name to 1,
				SelectEmployeesForRecognitionActivity::class.java.name to 1), opened)
		// A second tap on the button hides every item again.
		fab.tap()
		idle()
		assertTrue((0 until items.childCount).none { items.getChildAt(it).isShown })
	}
}
