/*
 * Exercises the group members screen reached from the group page. Each test builds
 * GroupDetailActivity, taps its members frame and builds the GroupMembersActivity it started. The
 * test then works through the pending-requests fragment, the members fragment's action dialog or
 * the invite picker's result. Outcomes are checked against the group's id arrays (member_ids,
 * pending_ids, admin_ids, blocked_ids, invitee_ids) in the class rule's shared JSON state, and
 * against toast texts. Some tests route RxJava's io scheduler to the main looper so that answers
 * arrive only when the looper is idled. Two tests swap or remove group state and put it back in a
 * finally block; the others leave their additions in place.
 */
package co.norrilin.android.ui.group

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.selection.EmployeeSelected
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2ActivityTest.Companion.viewWithText
import co.norrilin.android.viewmodel.UserViewModel
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.conversation.ConversationActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.culture.pegadaian.R
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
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

@RunWith(RobolectricTestRunner::class)
class GroupMembersActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn("budi@norrilin.co", "rahasia2")

	/** The members screen as the group page opens it. */
	private fun open(groupId: Int): GroupMembersActivity {
		val group = Robolectric.buildActivity(GroupDetailActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
				GroupDetailActivity::class.java).putExtra("EXTRA_GROUP_ID", groupId)).setup().get()
		group.findViewById<View>(R.id.group_detail_members_frame).performClick()
		ShadowLooper.idleMainLooper()
		// The also block idles the looper after setup, so work posted while the screen was created
		// has run before callers look up fragments and list rows.
		return Robolectric.buildActivity(GroupMembersActivity::class.java, shadowOf(group).nextStartedActivity).setup().get()
				.also { ShadowLooper.idleMainLooper() }
	}

	/**
	 * Returns the live JsonArray inside the group object, so callers that add to it change the
	 * group itself; several tests rely on this to prepare members, admins or pending ids.
	 */
	private fun ids(groupId: Int, key: String) = server.server.findById("groups", groupId).getAsJsonArray(key)

	/** Taps the button with this word on the user's request to join group 2. */
	private fun answerRequest(userId: Int, word: String) {
		val pending = open(2).supportFragmentManager.fragments.filterIsInstance<GroupPendingRequestFragment>().first()
		val list = pending.view!!.findViewById<ListView>(android.R.id.list)
		// Finds the row whose UserViewModel has this id. The hard cast runs on every item up to
		// the match, so those items must all be UserViewModel, and first throws if no row matches.
		val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as UserViewModel).id == userId }
		// Asks the adapter for a fresh row view bound to that item, so the click runs the row's
		// button listener without the row being laid out on screen.
		viewWithText(list.adapter.getView(row, null, list), word)!!.performClick()
	}

	@Test
	fun theOwnerApprovesAPendingRequest() {
		answerRequest(3, "Accept")

		assertTrue(ids(2, "member_ids").contains(JsonPrimitive(3)))
		assertEquals(0, ids(2, "pending_ids").size())
		assertEquals("Request accepted", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun theOwnerRejectsAPendingRequest() {
		// Adds user 1 as a second pending request on group 2 before the screen loads; the addition
		// stays in the shared state for later tests.
		ids(2, "pending_ids").add(1)
		answerRequest(1, "Reject")

		assertFalse(ids(2, "member_ids").contains(JsonPrimitive(1)))
		assertFalse(ids(2, "pending_ids").contains(JsonPrimitive(1)))
	}

	@Test
	fun theOwnerRejectsTwoRequestsBeforeTheFirstAnswerComes() {
		val group = server.server.findById("groups", 2)
		// Keeps the original array and puts a new one holding users 3 and 1 in its place, so the
		// finally block can restore group 2 whatever the taps do to the new array.
		val before = group.getAsJsonArray("pending_ids")
		group.add("pending_ids", JsonArray().apply { add(3); add(1) })
		try {
			val pending = open(2).supportFragmentManager.fragments.filterIsInstance<GroupPendingRequestFragment>().first()
			val list = pending.view!!.findViewById<ListView>(android.R.id.list)
			// the answers come after both taps, as on a device
			RxJavaPlugins.setIoSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
			// All row views are created before any click, so both Reject taps come from the list
			// as it stood with two requests; the filter passes over items that are not users.
			val rows = (0 until list.adapter.count).filter { list.adapter.getItem(it) is UserViewModel }.map { list.adapter.getView(it, null, list) }
			rows.forEach { viewWithText(it, "Reject")!!.performClick() }
			// Only now do both queued answers run, so the checks see whether two overlapping
			// rejections leave pending_ids empty and no user rows in the list.
			ShadowLooper.idleMainLooper()

			assertEquals(0, ids(2, "pending_ids").size())
			assertFalse((0 until list.adapter.count).any { list.adapter.getItem(it) is UserViewModel })
		} finally {
			group.add("pending_ids", before)
		}
	}

	@Test
	fun theOwnerInvitesTheChosenColleagues() {
		val activity = open(1)
		// The invite control is the action view of the action_textview item in the support
		// toolbar's menu; clicking it starts the employee picker, whose intent is read next.
		activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.findItem(co.norrilin.android.R.id.action_textview).actionView!!.performClick()
		val picker = shadowOf(activity).nextStartedActivity
		// The picker must be asked to offer inviting everyone; getBooleanExtra falls back to false
		// when the extra is missing, so a missing extra fails the check.
		assertEquals(true, picker.getBooleanExtra("enableInviteAll", false))

		val chosen = arrayOf(EmployeeSelected("3", "Citra Dewi", "Analyst", null, 0L))
		// Returns one chosen employee, user 3, as an EmployeeSelected array under
		// selectedEmployees with RESULT_OK, as if the picker had closed.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("selectedEmployees", chosen))

		assertTrue(ids(1, "invitee_ids").contains(JsonPrimitive(3)))
		assertEquals("Invitation sent", ShadowToast.getTextOfLatestToast())
	}

	/** Taps the user in group 1's member list and chooses the action with this word. */
	private fun actOn(userId: Int, action: String) {
		val fragment = open(1).supportFragmentManager.fragments.filterIsInstance<GroupMembersFragment>().first()
		val list = fragment.view!!.findViewById<ListView>(android.R.id.list)
		// The safe cast lets items that are not UserViewModel be passed over instead of throwing.
		val user = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? UserViewModel)?.id == userId }

		// A null view and id 0 are enough for performItemClick to reach the list's item-click
		// listener, which shows the dialog of actions read next.
		list.performItemClick(null, user, 0)
		ShadowLooper.idleMainLooper()
		// The action dialog is read as a platform android.app.AlertDialog; its listView holds the
		// action labels, matched by exact text below.
		val actions = (ShadowDialog.getLatestDialog() as AlertDialog).listView
		actions.performItemClick(null, (0 until actions.adapter.count).first { actions.adapter.getItem(it) == action }, 0)
	}

	@Test
	fun theOwnerMakesAMemberAnAdmin() {
		actOn(1, "Make admin")

		assertTrue(ids(1, "admin_ids").contains(JsonPrimitive(1)))
	}

	@Test
	fun theOwnerRemovesAMember() {
		// Makes user 3 a member of group 1 first; this member stays in the shared state after the
		// test.
		ids(1, "member_ids").add(3)
		actOn(3, "Remove member")

		assertFalse(ids(1, "member_ids").contains(JsonPrimitive(3)))
	}

	@Test
	fun theOwnerBlocksAnAdmin() {
		ids(1, "member_ids").add(3)
		ids(1, "admin_ids").add(3)
		// The list knows its admins once their answer comes after the call returned, as on a device.
		RxJavaPlugins.setIoSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
		actOn(3, "Block member")
		// Runs the answers queued by the redirected io scheduler before the blocked and admin
		// arrays are checked.
		ShadowLooper.idleMainLooper()

		assertTrue(ids(1, "blocked_ids").contains(JsonPrimitive(3)))
		assertFalse(ids(1, "admin_ids").contains(JsonPrimitive(3)))
	}

	@Test
	fun theOwnerWithoutAPictureSendsAMemberAMessage() {
		// the main screen, where every session starts, fetches the chat token
		Robolectric.buildActivity(MainActivity::class.java).setup()
		actOn(1, "Send message")

		// The last conversation in the server state is taken as the one just created; the member
		// messaged must be its second participant, stored as the string "1".
		val conversation = server.server.state.getAsJsonArray("conversations").last().asJsonObject
		assertEquals("1", conversation["participants"].asJsonArray[1].asString)
		// The conversation screen is read from the application's shadow rather than the members
		// activity's, so the test expects it to be started through the application context.
		val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
		assertEquals(ConversationActivity::class.java.name, started.component?.className)
	}

	@Test
	fun aMessageThatCannotStartSaysSo() {
		// without the chat token, which the main screen fetches, the chat API refuses the conversation
		actOn(1, "Send message")

		assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun membersThatCannotBeFetchedSaySo() {
		val group = Robolectric.buildActivity(GroupDetailActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
				GroupDetailActivity::class.java).putExtra("EXTRA_GROUP_ID", 1)).setup().get()
		group.findViewById<View>(R.id.group_detail_members_frame).performClick()
		ShadowLooper.idleMainLooper()
		// its owner deletes the group meanwhile
		val deleted = server.server.findById("groups", 1)
		// The group is removed after the members screen's intent is captured but before that
		// screen is built, so its member fetch fails. The finally block puts the same object back
		// for later tests.
		server.server.state.getAsJsonArray("groups").remove(deleted)
		try {
			Robolectric.buildActivity(GroupMembersActivity::class.java, shadowOf(group).nextStartedActivity).setup()
			ShadowLooper.idleMainLooper()

			assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
		} finally {
			server.server.state.getAsJsonArray("groups").add(deleted)
		}
	}
}
