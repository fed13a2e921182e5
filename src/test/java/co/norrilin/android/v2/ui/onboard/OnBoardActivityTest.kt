/*
 * Checks that OnBoardActivity, built under Robolectric with the SignedIn rule in force and the
 * class-rule server running, starts MainActivity straight away. Only the class name of the started
 * intent is compared.
 */
package co.norrilin.android.v2.ui.onboard

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	@Test
	fun aStoredSessionOpensTheMainScreen() {
		val activity = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()

		assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
	}
}
