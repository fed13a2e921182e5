/*
 * Runs whole profile flows under Robolectric: the profile, chat, conversation list, profile
 * editor, period filter and logout. Every test in the class uses the one server held by the class
 * rule, and the SignedIn rule provides the signed-in user. The helpers walk a window's view tree.
 * all() flattens it, texts() keeps visible TextView texts in tree order, and click() presses a
 * view by its text. idle() then lets posted work and server answers reach the screen before
 * anything is asserted. Started activities are not launched by Robolectric. Each test pops the
 * started intent from the shadow and builds the next activity from it.
 */
package co.norrilin.android.v2.ui.user.profile

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.profile.SelectFilterProfileActivity
import co.norrilin.android.util.Prefs
import co.norrilin.android.util.fcm.FcmDeleteTokenService
import co.norrilin.android.util.fcm.FcmMessagingService
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.conversation.ConversationActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.ui.listconversations.ListConversationsActivity
import co.norrilin.android.v2.ui.user.changepassword.ChangePasswordActivity
import co.norrilin.android.v2.ui.user.editprofile.EditProfileActivity
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.culture.pegadaian.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.v2_activity_edit_profile.etFirstName
import org.joda.time.DateTime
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserProfileScreensTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * The walk is depth-first, with a parent before its children and children in index order. For
	 * example, a layout holding a label and then a count gives [layout, label, count]. The tests'
	 * indexOf ± 1 lookups rely on this order.
	 */
	private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

	/**
	 * Only the view's own visibility is checked, so a TextView inside a hidden parent still
	 * counts. Buttons and EditTexts are TextViews too, so their texts are included.
	 */
	private fun View.texts() = all().filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

	/**
	 * Matches the whole text exactly and presses the first match in tree order. first throws when
	 * nothing matches, which fails the test.
	 */
	private fun View.click(text: String) = all().filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()

	/**
	 * Runs the main looper's tasks that fall due within the next second of Robolectric's clock, so
	 * delayed or posted results are delivered.
	 */
	private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

	private fun openProfile(userId: Int): UserProfileV2Activity {
		val intent = UserProfileV2Activity.newIntent(ApplicationProvider.getApplicationContext(), userId)
		// setup() takes the activity through create, start and resume and makes it visible. The
		// idle lets the profile's load land before the caller reads texts.
		return Robolectric.buildActivity(UserProfileV2Activity::class.java, intent).setup().get().also { idle() }
	}

	@Test
	fun aColleaguesProfileOpensAChatWhereAMessageIsSent() {
		// the main screen, where every session starts, fetches the chat token
		Robolectric.buildActivity(MainActivity::class.java).setup()
		// User 2 is a colleague, not the signed-in user, so the profile offers Chat.
		val profile = openProfile(2)
		val page = profile.window.decorView
		assertTrue(page.texts().contains("Budi Santoso"))
		page.click("Chat")
		idle()

		// nextStartedActivity returns the intent the profile started and removes it. The chat is
		// built from exactly what the profile passed.
		val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
		// The chat's title comes from the intent alone, since nothing else has been loaded yet.
		assertEquals("Budi Santoso", chat.supportActionBar!!.title)
		val screen = chat.window.decorView
		// single() requires exactly one text field on the chat screen. It throws if there is none
		// or there are several.
		screen.all().filterIsInstance<EditText>().single().setText("Halo Budi")
		screen.click("Send")
		idle()
		assertTrue(screen.texts().contains("Halo Budi"))

		// A new conversation list built afterwards must show the colleague's name. So the sent
		// message has to be visible to the list's own load from the shared server.
		val list = Robolectric.buildActivity(ListConversationsActivity::class.java).setup().get()
		idle()
		assertTrue(list.window.decorView.texts().contains("Budi Santoso"))
	}

	@Test
	fun ownProfileIsEditedAndOffersThePasswordButNoChat() {
		val profile = openProfile(1)
		val page = profile.window.decorView
		assertEquals("Profile", profile.supportActionBar!!.title)
		assertTrue(page.texts().containsAll(listOf("Ana Putri", "Edit Profile", "Change Password")))
		// The signed-in user's own profile must not offer a chat with themselves.
		assertTrue("Chat" !in page.texts())
		page.click("Change Password")
		// This pops the Change Password intent, so the next nextStartedActivity below returns the
		// editor's intent and not this one.
		assertEquals(ChangePasswordActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)

		page.click("Edit Profile")
		val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
		idle()
		// etFirstName is looked up by id in the editor activity's layout.
		edit.etFirstName.setText("Anita")
		edit.window.decorView.click("Save")
		idle()
		// The rule wraps the server, hence server.server; the stored user record is read directly.
		assertEquals("Anita", server.server.findById("users", 1).get("first_name").asString)
		// After a successful save the editor finishes itself.
		assertTrue(edit.isFinishing)
	}

	@Test
	fun ownProfileListsItsActivitiesAndLearningHistory() {
		// answers reach the screen once it is laid out, as on a device
		RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
		// With the scheduler handler set above, results are posted to the main looper. Each step
		// that loads needs an idle before its results are read.
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle()
		// Switches the main screen to the profile tab, which then loads its lists.
		main.findViewById<View>(R.id.tab_profile).performClick()
		idle()
		val lists = main.window.decorView.all().filterIsInstance<RecyclerView>()
		// RecyclerViews create no rows until laid out. Each list is measured unspecified and laid
		// out 480 by 2000, and childCount is then the number of rows bound. Lists are keyed by id,
		// and a missing id gives null, which fails the equality below.
		val rows = lists.associate { it.id to it.also { list -> list.measure(0, 0); list.layout(0, 0, 480, 2000) }.childCount }

		// recent posts, recognitions, feelings, saved posts; the onboarding plan
		assertEquals(4, rows[R.id.rvActivities])
		// The list with id recyclerView holds a single row.
		assertEquals(1, rows[R.id.recyclerView])
	}

	@Test
	fun theProfileTabStillListsItsActivitiesAfterTheScreenIsRecreated() {
		// answers reach the screen once it is laid out, as on a device
		RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
		// The controller is kept because recreate() is called on it later.
		val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
		idle()
		controller.get().findViewById<View>(R.id.tab_profile).performClick()
		idle()

		// a rotation: the system recreates the screen and its fragments
		val main = controller.recreate().get()
		// The recreated activity loads afresh, so it is idled before its tab is clicked.
		idle()
		// The recreated screen does not restore the tab choice for this test, so the profile tab
		// is clicked again.
		main.findViewById<View>(R.id.tab_profile).performClick()
		idle()
		// findViewById returns the first view with this id in the recreated activity's tree.
		val list = main.findViewById<RecyclerView>(R.id.rvActivities).also { it.measure(0, 0); it.layout(0, 0, 480, 2000) }

		assertEquals(4, list.childCount)
		// a colleague's profile opened from there leaves the tab's rows with the user's own
		openProfile(2)
		// Presses the first view in row 0 that has a click listener. The started intent must still
		// carry the signed-in user's id, 1, not the colleague's id, 2.
		list.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
		// The default of -1 makes a missing extra fail rather than pass.
		assertEquals(1, shadowOf(main).nextStartedActivity.getIntExtra("EXTRA_USER_ID", -1))
	}

	@Test
	fun aColleaguesRecognitionsRowCountsThoseReceived() {
		// answers reach the screen once it is laid out, as on a device; the main screen stores the organisation's features
		RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
		Robolectric.buildActivity(MainActivity::class.java).setup()
		idle()
		// The main screen has run first, so the colleague's profile reads the stored features.
		val page = openProfile(2).window.decorView
		page.all().filterIsInstance<RecyclerView>().forEach { it.measure(0, 0); it.layout(0, 0, 480, 2000) }

		// Budi gave two and received none: the header's count, then the row's
		val texts = page.texts()
		// The header shows its count before its label, and the row shows its count after its
		// label, hence indexOf − 1 and + 1. A missing label makes indexOf return −1. That gives
		// index −2, which throws, or index 0, which silently reads the first text.
		assertEquals(listOf("0", "0"), listOf(texts[texts.indexOf("Recognition received") - 1], texts[texts.indexOf("Recognitions received") + 1]))
	}

	@Test
	fun aColleaguesProfileOffersNeitherTheEditorNorThePasswordNorLogoutWhenChattingIsOff() {
		// Edits the shared server's state directly: the first about entry's feature_config. This
		// must happen before the main screen is built, since the main screen stores the features.
		val config = server.server.state.getAsJsonArray("about")[0].asJsonObject.getAsJsonObject("feature_config")
		config.addProperty("chatting", false)
		try {
			// the main screen stores the organisation's features
			Robolectric.buildActivity(MainActivity::class.java).setup()
			idle()
			val texts = openProfile(2).window.decorView.texts()

			assertTrue("Budi Santoso" in texts)
			// none is true only if no label of the four appears among the visible texts.
			assertTrue(listOf("Edit Profile", "Change Password", "Logout", "Chat").none { it in texts })
		} finally {
			// Restored in finally, so later tests on the shared server still have chatting on even
			// if an assertion above fails.
			config.addProperty("chatting", true)
		}
	}

	@Test
	fun thePeriodPickedFromTheProfileReloadsItsCounts() {
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		main.findViewById<View>(R.id.tab_profile).performClick()
		idle()
		val page = main.window.decorView
		// Before a period is picked, the profile shows a received count of 1.
		assertTrue(page.texts().containsAll(listOf("1", "Recognition received")))
		page.click("All time")
		// The filter is started for a result. The returned intent and request are what
		// receiveResult needs below.
		val asked = shadowOf(main).nextStartedActivityForResult

		val filter = Robolectric.buildActivity(SelectFilterProfileActivity::class.java, asked.intent).setup().get()
		// Laid out so that the year list's view holders exist; findViewHolderForAdapterPosition
		// returns null for rows that were not laid out.
		val years = filter.findViewById<RecyclerView>(R.id.timeline_recycler_view).also { it.measure(0, 0); it.layout(0, 0, 480, 2000) }
		// Presses the row at adapter position 1, which the assertion below expects to set the
		// current year. The !! fails the test if no holder exists there.
		years.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
		// Hands the filter's result code and intent back to the main activity. Robolectric matches
		// the request through the original intent.
		shadowOf(main).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
		idle()

		val year = DateTime.now().year.toString()
		// The page's period label now shows the current year.
		assertTrue(page.texts().contains(year))
		// nothing of this year's: no recognition received in it
		assertEquals("0", page.texts()[page.texts().indexOf("Recognition received") - 1])
	}

	@Test
	fun aNewPushTokenIsRegisteredAndLoggingOutDeletesIt() {
		// What the messaging library does when the device gets a new push token
		Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("token-1")
		// Registering the new token adds a device record whose token is the last entry in the
		// server's devices list.
		assertEquals("token-1", server.server.state.getAsJsonArray("devices").last().asJsonObject["token"].asString)

		openProfile(1).window.decorView.click("Logout")
		idle()

		// After logout the session flag is off.
		assertFalse(PrefShareUtil.isLoggedIn())
		// The stored token is cleared. The default of "" means an absent key also passes.
		assertEquals("", Prefs.getString("gcmRegId", ""))
		val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService
		// Logout starts FcmDeleteTokenService; the service is recorded on the application's
		// shadow, not the activity's.
		assertEquals(FcmDeleteTokenService::class.java.name, started.component?.className)
	}
}
