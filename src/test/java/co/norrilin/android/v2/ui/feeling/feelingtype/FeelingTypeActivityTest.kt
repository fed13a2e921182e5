/*
 * Walks the feeling-posting screens in Robolectric against the class-wide server, with a stored
 * session. The flow goes from the feeling list to the reasons of the first feeling, optionally
 * through a custom reason, and then to a sticker, whose tap posts the feeling. Each test reads the
 * feeling object of the server's last post. The last test blanks a feeling's colour in the shared
 * server state and restores it in finally.
 */
package co.norrilin.android.v2.ui.feeling.feelingtype

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.feeling.feelingreason.CustomReasonV2Activity
import co.norrilin.android.v2.ui.feeling.feelingreason.FeelingReasonV2Activity
import co.norrilin.android.v2.ui.feeling.feelingsticker.FeelingStickerV2Activity
import co.norrilin.culture.pegadaian.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeelingTypeActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/** The screen the activity started, set up with the intent that started it. */
	private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
		// Consumes the next started intent. Null means nothing was started, and the class-name
		// check fails.
		val next = shadowOf(from).nextStartedActivity
		assertEquals(type.name, next?.component?.className)
		return Robolectric.buildActivity(type, next).setup().get()
	}

	/** Taps the row at position in the list (laid out so that its rows exist). */
	private fun Activity.tapRow(listId: Int, position: Int) {
		val list = findViewById<RecyclerView>(listId)
		// measure(0, 0) passes unspecified specs. The 1000 by 1000 layout then binds only the rows
		// that fit, so a position lower down would have no holder and the !! would throw.
		list.measure(0, 0)
		list.layout(0, 0, 1000, 1000)
		list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
	}

	/** From the feeling list (as the main screen's button opens it) to the reasons of the first feeling. */
	private fun reasons(): FeelingReasonV2Activity {
		val intent = FeelingTypeActivity.newIntent(ApplicationProvider.getApplicationContext(), "direct", true, null, null, null)
		val types = Robolectric.buildActivity(FeelingTypeActivity::class.java, intent).setup().get()
		types.tapRow(R.id.feelingList, 0)
		return follow(types, FeelingReasonV2Activity::class.java)
	}

	private fun lastFeeling(): JsonObject = server.server.state.getAsJsonArray("posts").last().asJsonObject.getAsJsonObject("feeling")

	@Test
	fun aFeelingWithOneOfItsReasonsAndAStickerIsPosted() {
		val reasons = reasons()
		// Row 1 is the second reason. Its text is expected in the posted feeling's reason.
		reasons.tapRow(R.id.reasonList, 1)
		val stickers = follow(reasons, FeelingStickerV2Activity::class.java)
		stickers.tapRow(R.id.stickerList, 0)

		// Tapping a sticker posts the feeling and finishes the screen.
		assertTrue(stickers.isFinishing)
		assertEquals("Happy", lastFeeling().get("title").asString)
		assertEquals("Great teamwork", lastFeeling().get("reason").asString)
	}

	@Test
	fun aReasonInOnesOwnWordsIsPostedWithTheFeeling() {
		val reasons = reasons()
		reasons.findViewById<View>(R.id.customReasonButton).performClick()
		val custom = follow(reasons, CustomReasonV2Activity::class.java)
		custom.findViewById<EditText>(R.id.reasonInput).setText("Finished early")
		custom.findViewById<View>(R.id.nextButton).performClick()
		// The typed text, not a listed reason, must reach the server.
		follow(custom, FeelingStickerV2Activity::class.java).tapRow(R.id.stickerList, 0)

		assertEquals("Finished early", lastFeeling().get("reason").asString)
	}

	@Test
	fun aFeelingWithNoColourIsStillListedAndPicked() {
		val feeling = server.server.state.getAsJsonArray("feelings")[0].asJsonObject
		val colour = feeling.get("color")
		// Sets an empty string rather than removing the key. The test passes only if reasons() can
		// still show and tap the feeling.
		feeling.addProperty("color", "")
		try {
			reasons()
		} finally {
			// Restores the original value so later tests in this class see the seeded feeling.
			feeling.add("color", colour)
		}
	}
}
