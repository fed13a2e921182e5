/*
 * Changes the signed-in user's password through ChangePasswordActivity, then checks the value the
 * server stored and that the screen finishes.
 */
package co.norrilin.android.v2.ui.user.changepassword

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * Lists the view and all its descendants, parent first, so the fields come out in layout
	 * order.
	 */
	private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

	@Test
	fun theNewPasswordIsSavedAndTheScreenCloses() {
		val intent = ChangePasswordActivity.newIntent(ApplicationProvider.getApplicationContext())
		val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
		val screen = activity.window.decorView
		// zip pairs the first three EditTexts in layout order with the first value and then the
		// second value twice; any further field is left untouched.
		screen.all().filterIsInstance<EditText>().zip(listOf("rahasia1", "rahasia9", "rahasia9")).forEach { (field, text) -> field.setText(text) }
		// The save control is found by its visible text rather than by an id.
		screen.all().filterIsInstance<TextView>().first { it.text.toString() == "Save" }.performClick()

		// Reads user 1's password straight from the server state.
		assertEquals("rahasia9", server.server.findById("users", 1).get("password").asString)
		assertTrue(activity.isFinishing)
	}
}
