package co.norrilin.android.ui.selection

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.appreciation.RecognitionComposerActivity
import co.norrilin.android.ui.appreciation.RecognitionTargetActivity
import co.norrilin.android.ui.skill.SelectSkillsActivity
import co.norrilin.android.ui.skill.SelectValueActivity
import co.norrilin.android.ui.skill.ValueSelected
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SelectGroupForRecognitionActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Robolectric only records started intents, so each step's screen is built from the one its
	 * predecessor started; idling lets its loads finish before it is tapped.
	 */
	private fun <T : Activity> next(from: Activity, type: Class<T>): T {
		val activity = Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
		shadowOf(Looper.getMainLooper()).idle()
		return activity
	}

	@Test
	fun aRecognitionGoesFromItsGroupThroughValueAndSkillsToTheServer() {
		// Skills are switched on in the server's recognition config before any screen loads it,
		// since this walk expects a skills step after the value step.
		server.server.state.getAsJsonObject("recognition_config").addProperty("skills", true)
		val groups = Robolectric.buildActivity(SelectGroupForRecognitionActivity::class.java).setup().get()
		groups.findViewById<ListView>(R.id.list_view).performItemClick(null, 1, 0)

		val target = next(groups, RecognitionTargetActivity::class.java)
		target.findViewById<ListView>(R.id.list_view).performItemClick(null, 1, 0)
		target.findViewById<Button>(R.id.button_next).performClick()

		val values = next(target, SelectValueActivity::class.java)
		values.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

		val skills = next(values, SelectSkillsActivity::class.java)
		skills.findViewById<ListView>(R.id.list_view).performItemClick(null, 0, 0)
		skills.findViewById<Button>(R.id.button_next).performClick()

		val composer = next(skills, RecognitionComposerActivity::class.java)
		composer.findViewById<EditText>(R.id.text_input).setText("Great demo")
		val done = ArrayList<View>()
		// Done is found by its text across the whole window, so the lookup does not depend on
		// which view holds it.
		composer.window.decorView.findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT)
		done[0].performClick()

		val posts = server.server.state.getAsJsonArray("posts")
		// The new recognition is read from the last post in the server's array.
		val recognition = posts[posts.size() - 1].asJsonObject.getAsJsonObject("recognition")
		assertEquals("Great demo", recognition["comment"].asString)
		// Tapping value position 1 is expected to give id 2, and skill row 0 id 1; the comparison
		// uses JSON text, so element type and order both count.
		assertEquals("[2]", recognition["value_ids"].toString())
		assertEquals("[1]", recognition["skill_ids"].toString())
		// Tapping row 1 on the target screen picks exactly one user.
		assertEquals(1, recognition.getAsJsonArray("user_ids").size())
	}

	@Test
	fun aRecognitionWithNeitherTextNorPhotoIsNotSent() {
		val context = ApplicationProvider.getApplicationContext<Application>()
		val value = ValueSelected().apply { id = "2"; name = "Teamwork" }
		// A plain activity that is never set up serves only as the starting context; next picks up
		// the composer intent that start recorded on it.
		val values = Robolectric.buildActivity(Activity::class.java).get()
		RecognitionComposerActivity.start(values, arrayOf(), null, value, arrayOf(), "Teamwork", "none", "direct")
		// The post count is taken first, so an unchanged count afterwards shows that nothing was
		// sent.
		val posts = server.server.state.getAsJsonArray("posts").size()

		val composer = next(values, RecognitionComposerActivity::class.java)
		val done = ArrayList<View>()
		composer.window.decorView.findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT)
		done[0].performClick()

		assertEquals(context.getString(R.string.recognition_empty_error), ShadowToast.getTextOfLatestToast())
		assertEquals(posts, server.server.state.getAsJsonArray("posts").size())
	}
}
