package co.norrilin.android.ui.profile

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	@Test
	fun savingTheEditedProfileStoresItOnTheServer() {
		val activity = Robolectric.buildActivity(EditProfileActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
				EditProfileActivity::class.java).putExtra("PARAM_EMPLOYEE_ID", "1")).setup().get()
		ShadowLooper.idleMainLooper()
		val job = activity.findViewById<EditText>(R.id.input_job)
		assertEquals("Designer", job.text.toString())

		job.setText("Lead Designer")
		activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu
				.findItem(co.norrilin.android.R.id.action_textview).actionView!!.performClick()

		assertEquals("Lead Designer", server.server.findById("users", 1).get("job_title").asString)
		assertTrue(activity.isFinishing)
		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		assertEquals("Profile saved", ShadowToast.getTextOfLatestToast())
	}
}
