package co.norrilin.android.util.fcm

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmUtilsTest {

	private val context: Application = ApplicationProvider.getApplicationContext()

	private val notifications = context.getSystemService(NotificationManager::class.java)

	/** The screens a tap on the notification posted for a push opens, bottom of the stack first, as "Name" or "Name id". */
	private fun tap(contentType: String?, reminder: String? = null, realmStatus: String? = null, message: String = "Hello"): List<String> {
		notifications.cancelAll()
		FcmUtils.handleNotificationClick(context, "10", message, contentType, realmStatus, null, true, reminder)
		val notification = shadowOf(notifications).allNotifications.firstOrNull() ?: return listOf()
		return shadowOf(notification.contentIntent).savedIntents.map { screen(it) }
	}

	private fun screen(intent: Intent): String {
		val id = intent.getIntExtra("id", intent.getIntExtra("EXTRA_GROUP_ID", intent.getIntExtra("EXTRA_USER_ID", -1)))
		return intent.component!!.className.substringAfterLast('.') + if (id == -1) "" else " $id"
	}

	@Test
	fun aSignedInUsersTapOpensTheScreenOfItsContentTypeAboveTheMainScreen() {
		Hawk.put("user_id", 1)

		assertEquals(listOf("MainActivity", "GroupDetailActivity 10"), tap("group"))
		assertEquals(listOf("MainActivity", "ThoughtDetailActivity 10"), tap("thought"))
		assertEquals(listOf("MainActivity", "RecognitionDetailActivity 10"), tap("recognition"))
		assertEquals(listOf("MainActivity", "RecognitionGroupDetailActivity 10"), tap("group_recognition"))
		assertEquals(listOf("MainActivity", "MultiplePhotoDetailActivity 10"), tap("multiple_photo"))
		assertEquals("UserProfileV2Activity", tap("user")[1].substringBefore(' '))
		assertEquals(listOf("MainActivity"), tap("unknown"))
		assertEquals(listOf("MainActivity", "GroupDetailActivity 10", "GroupMembersActivity 10"), tap("group", realmStatus = "pending"))
		assertEquals(listOf("MainActivity", "SelectGroupForRecognitionActivity"), tap(null, reminder = "recognition_reminder"))
		assertEquals(listOf<String>(), tap("group", message = ""))
	}

	@Test
	fun aSignedOutUsersTapOpensOnboarding() {
		Hawk.delete("user_id")

		assertEquals(listOf("OnBoardActivity"), tap("group"))
	}
}
