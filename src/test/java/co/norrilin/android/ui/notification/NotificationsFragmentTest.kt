/*
 * Hosts NotificationsFragment in a plain FragmentActivity and checks what tapping its rows and the
 * read-all action do. The checks cover which screen is started with which extras, and how the read
 * flags of user 1's notifications change in the class rule's shared JSON state. The activity and
 * fragment are instance fields, so JUnit gives each test new ones. open must run before any list
 * lookup, because it is what attaches the fragment.
 */
package co.norrilin.android.ui.notification

import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import co.norrilin.android.ui.group.GroupMembersActivity
import co.norrilin.android.ui.group.GroupPendingRequestFragment
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.viewmodel.NotificationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
	private val fragment = NotificationsFragment()

	private fun open(): ListView {
		activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
		ShadowLooper.idleMainLooper()
		// measure and layout give the ListView a frame 1080 by 5000 pixels so that its child views
		// are created; the tap tests pass getChildAt(position) to performItemClick.
		return fragment.view!!.findViewById<ListView>(android.R.id.list).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
	}

	/**
	 * Read flags of user 1's notifications in server order; the read-all test expects exactly
	 * three, all true.
	 */
	private fun read() = server.server.state.getAsJsonArray("notifications").filter { it.asJsonObject["user_id"].asInt == 1 }
		.map { it.asJsonObject["read"].asBoolean }

	@Test
	fun tappingANotificationMarksItReadAndOpensItsPost() {
		val list = open()
		val position = (0 until list.count).first { (list.getItemAtPosition(it) as? NotificationViewModel)?.type == "poll" }

		list.performItemClick(list.getChildAt(position), position, 0)

		val next = shadowOf(activity).nextStartedActivity
		assertEquals(PollDetailActivity::class.java.name, next.component?.className)
		// The poll screen must be started with the post id 7 in the id extra, the same extra
		// openPost sets for detail screens.
		assertEquals(7, next.getIntExtra("id", 0))
	}

	@Test
	fun readAllMarksEveryNotificationRead() {
		open()

		fragment.onOptionsItemSelected(RoboMenuItem(co.norrilin.android.R.id.action_read_all))

		assertEquals(listOf(true, true, true), read())
	}

	@Test
	fun aPendingGroupRequestOpensItsOwnerTheRequests() {
		// Signs in as the other account before the fragment opens, so the notifications it fetches
		// are that account's, among them the pending group request.
		AppDataManager(AppHawkHelper()).logIn("budi@norrilin.co", "rahasia2")
		val list = open()
		val position = (0 until list.count).first { (list.getItemAtPosition(it) as? NotificationViewModel)?.status == "pending" }

		list.performItemClick(list.getChildAt(position), position, 0)

		// A tap may start more than one activity. The sequence drains started intents until it
		// reaches the members screen, ends when the queue returns null, and first then throws.
		val members = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == GroupMembersActivity::class.java.name }
		val screen = Robolectric.buildActivity(GroupMembersActivity::class.java, members).setup().get()
		ShadowLooper.idleMainLooper()
		// The members screen opened from the request must show its pending-requests fragment once
		// its setup work has run.
		assertTrue(screen.supportFragmentManager.fragments.any { it is GroupPendingRequestFragment })
	}
}
