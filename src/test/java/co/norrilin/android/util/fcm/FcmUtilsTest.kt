package co.norrilin.android.util.fcm

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.group.GroupMembersActivity
import co.norrilin.android.ui.group.GroupPendingRequestFragment
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FcmUtilsTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn("budi@norrilin.co", "rahasia2")

	private val context: Application = ApplicationProvider.getApplicationContext()

	private val notifications = context.getSystemService(NotificationManager::class.java)

	/** The screens a tap on the notification posted for a push opens, bottom of the stack first. */
	private fun push(contentType: String?, reminder: String? = null, realmStatus: String? = null, message: String = "Hello", id: String = "10"): List<Intent> {
		// Clearing first means firstOrNull reads this push's notification, not one left by an
		// earlier call in the same test.
		notifications.cancelAll()
		val fields = mapOf("notification_id" to id, "message" to message, "content_type" to contentType, "realm_status" to realmStatus, "reminder_type" to reminder)
		// What the messaging library does with a push that reaches the device: the app's service gets it
		Robolectric.buildService(FcmMessagingService::class.java).create().get()
				.onMessageReceived(RemoteMessage.Builder("app").setData(fields.filterValues { it != null }.mapValues { it.value!! }).build())
		// No notification means an empty stack, which is how an empty message shows up in the
		// tests.
		val notification = shadowOf(notifications).allNotifications.firstOrNull() ?: return listOf()
		// The saved intents are the stack the PendingIntent launches, bottom screen first.
		return shadowOf(notification.contentIntent).savedIntents.toList()
	}

	/** The screens of push's stack, as "Name" or "Name id". */
	private fun tap(contentType: String?, reminder: String? = null, message: String = "Hello"): List<String> = push(contentType, reminder, message = message).map { intent ->
		val id = intent.getIntExtra("id", intent.getIntExtra("EXTRA_GROUP_ID", intent.getIntExtra("EXTRA_USER_ID", -1)))
		intent.component!!.className.substringAfterLast('.') + if (id == -1) "" else " $id"
	}

	@Test
	fun aSignedInUsersTapOpensTheScreenOfItsContentTypeAboveTheMainScreen() {
		for ((type, screen) in mapOf("group" to "GroupDetailActivity", "thought" to "ThoughtDetailActivity", "attachment" to "FileDetailActivity",
				"photo" to "PhotoDetailActivity", "video" to "VideoDetailActivity", "link" to "LinkDetailActivity", "feeling" to "FeelingDetailActivity",
				"poll" to "PollDetailActivity", "recognition" to "RecognitionDetailActivity", "group_recognition" to "RecognitionGroupDetailActivity",
				"leaderboard" to "LeaderboardDetailActivity", "multiple_photo" to "MultiplePhotoDetailActivity")) {
			assertEquals(listOf("MainActivity", "$screen 10"), tap(type))
		}
		// For a user push only the class name of the top screen is compared.
		assertEquals("UserProfileV2Activity", tap("user")[1].substringBefore(' '))
		assertEquals(listOf("MainActivity"), tap("unknown"))
		assertEquals(listOf("MainActivity", "SelectGroupForRecognitionActivity"), tap(null, reminder = "recognition_reminder"))
		// An empty message posts no notification, so there is no stack at all.
		assertEquals(listOf<String>(), tap("group", message = ""))
	}

	@Test
	fun aPendingGroupRequestsPushOpensItsOwnerTheRequests() {
		// realm_status "pending" with id "2" must send a group push to the members screen instead
		// of the group page.
		val stack = push("group", realmStatus = "pending", id = "2")
		assertEquals(GroupMembersActivity::class.java.name, stack.last().component?.className)

		val members = Robolectric.buildActivity(GroupMembersActivity::class.java, stack.last()).setup().get()
		ShadowLooper.idleMainLooper()
		// Idling lets the members screen add its fragments; the pending-requests fragment must be
		// among them.
		assertTrue(members.supportFragmentManager.fragments.any { it is GroupPendingRequestFragment })
	}

	@Test
	fun aSignedOutUsersTapOpensOnboarding() {
		// Deleting the stored user id makes the push be handled as if no one were signed in.
		Hawk.delete("user_id")

		assertEquals(listOf("OnBoardActivity"), tap("group"))
	}
}
