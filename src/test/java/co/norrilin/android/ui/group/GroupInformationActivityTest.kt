/*
 * Drives the group information screen under Robolectric the way a user reaches it. A
 * GroupDetailActivity is built for a group id, its info icon is tapped, and the activity it starts
 * is built from the captured intent. Each test then uses one control on that screen: the
 * notification switch, the edit dialog, the visibility picker or the reset confirmation. It then
 * checks the group record in the server rule's JSON state, and sometimes the label the screen
 * shows. The server rule is a class rule, so every test in the class reads and writes the same
 * state, and a change one test leaves stays for the tests after it.
 */
package co.norrilin.android.ui.group

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2ActivityTest.Companion.viewWithText
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity
import co.norrilin.culture.pegadaian.R
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GroupInformationActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn("budi@norrilin.co", "rahasia2")

	/** The information screen as the group page opens it, for the group's owner. */
	private fun open(groupId: Int): GroupInformationActivity {
		// The detail screen is built first, rather than GroupInformationActivity directly, so that
		// the information screen gets exactly the intent and extras the detail screen puts on it.
		val group = Robolectric.buildActivity(GroupDetailActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
				GroupDetailActivity::class.java).putExtra("EXTRA_GROUP_ID", groupId)).setup().get()
		// Runs what the detail screen posted to the main looper during setup before the icon is
		// tapped, and again afterwards so that the start request has been made before
		// nextStartedActivity is read.
		ShadowLooper.idleMainLooper()
		group.findViewById<View>(R.id.ImageViewInfoWhite).performClick()
		ShadowLooper.idleMainLooper()
		return Robolectric.buildActivity(GroupInformationActivity::class.java, shadowOf(group).nextStartedActivity).setup().get()
	}

	private fun group(id: Int) = server.server.findById("groups", id)

	@Test
	fun switchingNotificationsOffUnsubscribesFromTheGroup() {
		open(-1).findViewById<SwitchCompat>(R.id.group_info_notification).performClick()

		assertFalse(group(-1).getAsJsonArray("subscriber_ids").contains(JsonPrimitive(2)))
	}

	@Test
	fun theOwnerEditsTheNameAndDescription() {
		val info = open(1)
		info.findViewById<View>(R.id.group_info_edit).performClick()
		val dialog = ShadowDialog.getLatestDialog() as AlertDialog
		(viewWithText(dialog.window!!.decorView, "Design Team") as EditText).setText("Design Guild")
		(viewWithText(dialog.window!!.decorView, "Pixels and people") as EditText).setText("Pixels and type")
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()

		assertEquals("Design Guild", group(1).get("name").asString)
		assertEquals("Pixels and type", group(1).get("description").asString)
		assertEquals("Design Guild", info.findViewById<TextView>(R.id.group_info_name).text.toString())
	}

	@Test
	fun theOwnerChangesTheVisibility() {
		val info = open(3)
		info.findViewById<View>(R.id.group_info_visibility).performClick()
		val request = shadowOf(info).nextStartedActivity
		val visibility = Robolectric.buildActivity(GroupVisibilityActivity::class.java, request).setup().get()
		viewWithText(visibility.window.decorView, "Open Group")!!.performClick()
		// receiveResult hands the visibility screen's result code and intent to the information
		// screen's result handling as if the system returned them; the visibility activity itself
		// is never finished.
		shadowOf(info).receiveResult(request, shadowOf(visibility).resultCode, shadowOf(visibility).resultIntent)

		assertEquals("open", group(3).get("group_type").asString)
		assertEquals("open", info.findViewById<TextView>(R.id.group_info_type).text.toString())
	}

	@Test
	fun theOwnerResetsTheGroupsSettings() {
		// Copies the top-level feed_tabs_config into group 2 so there is something to reset;
		// deepCopy makes the group's copy a separate object from the top-level value.
		group(2).add("feed_tabs_config", server.server.state.get("feed_tabs_config").deepCopy())
		open(2).findViewById<View>(R.id.group_info_reset).performClick()
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()

		assertFalse(group(2).has("feed_tabs_config"))
	}
}
