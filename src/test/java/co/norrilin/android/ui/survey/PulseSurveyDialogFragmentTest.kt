package co.norrilin.android.ui.survey

import android.os.Looper
import android.widget.Button
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.android.plugins.RxAndroidPlugins
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PulseSurveyDialogFragmentTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	@Test
	fun aWaitingPulseSurveyIsShownOnTheMainScreenAnsweredAndClosed() {
		// The organization a log-in stores; answers reach the main thread after the screen is made, as on a device
		AppHawkHelper().orgName = "norrilin"
		// RxAndroidPlugins is process-wide, so reset clears any main-thread scheduler handler an
		// earlier test installed.
		RxAndroidPlugins.reset()
		val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		shadowOf(Looper.getMainLooper()).idle()
		// The cast fails if no fragment with the "Survey" tag was added, which makes a missing
		// survey fail the test.
		val dialog = host.supportFragmentManager.findFragmentByTag("Survey") as DialogFragment

		dialog.requireView().findViewById<Button>(R.id.button_start).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		dialog.requireView().findViewById<RadioGroup>(R.id.radio_group_options).getChildAt(0).performClick()
		dialog.requireView().findViewById<Button>(R.id.button_next).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		dialog.requireView().findViewById<Button>(R.id.button_done).performClick()
		shadowOf(Looper.getMainLooper()).idle()

		val integrity = server.server.findById("surveys", 1).getAsJsonArray("questions")[0].asJsonObject
			.getAsJsonArray("poll_options")[0].asJsonObject
		// The first option's voter list must be exactly user 1 once the answers are sent.
		assertEquals("[1]", integrity["voter_ids"].toString())
		assertNull(host.supportFragmentManager.findFragmentByTag("Survey"))
	}
}
