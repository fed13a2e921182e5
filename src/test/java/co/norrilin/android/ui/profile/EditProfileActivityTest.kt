package co.norrilin.android.ui.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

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
		// Idling lets the loaded profile fill the form, so the job field already reads "Designer"
		// before it is edited.
		ShadowLooper.idleMainLooper()
		val job = activity.findViewById<EditText>(R.id.input_job)
		assertEquals("Designer", job.text.toString())

		job.setText("Lead Designer")
		// The save control is the action view of a menu item on the app-compat action bar, so the
		// view itself is clicked rather than the menu item.
		activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu
				.findItem(co.norrilin.android.R.id.action_textview).actionView!!.performClick()

		assertEquals("Lead Designer", server.server.findById("users", 1).get("job_title").asString)
		assertTrue(activity.isFinishing)
		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		assertEquals("Profile saved", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun anEditSurvivesRotation() {
		// the profile arrives after the screen is restored, as on a device
		RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
		val controller = Robolectric.buildActivity(EditProfileActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
				EditProfileActivity::class.java).putExtra("PARAM_EMPLOYEE_ID", "1")).setup()
		ShadowLooper.idleMainLooper()
		controller.get().findViewById<EditText>(R.id.input_job).setText("Lead Designer")

		// recreate runs the full destroy and create cycle with saved instance state, as a rotation
		// does; the field must still hold the typed text afterwards.
		controller.recreate()
		ShadowLooper.idleMainLooper()

		assertEquals("Lead Designer", controller.get().findViewById<EditText>(R.id.input_job).text.toString())
	}

	@Test
	fun aPictureTakenWithTheCameraGoesToTheCropper() {
		val context = ApplicationProvider.getApplicationContext<Application>()
		// The camera and storage permissions are granted up front so any permission check the
		// screen makes passes and the tap reaches the source dialog.
		shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
		val activity = Robolectric.buildActivity(EditProfileActivity::class.java, Intent(context,
				EditProfileActivity::class.java).putExtra("PARAM_EMPLOYEE_ID", "1")).setup().get()
		// As on a device, the public Pictures folder lies in external storage (Robolectric keeps them apart).
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
		activity.findViewById<View>(R.id.image_edit_profile_pic).performClick()
		ShadowLooper.idleMainLooper()
		(ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)

		// Row 0 of the source dialog is taken as the camera choice; the next line confirms it by
		// the capture action of the started intent.
		val camera = shadowOf(activity).nextStartedActivityForResult.intent
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
		val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
		// Returning RESULT_OK to the capture request acts as a finished photo; the screen then
		// starts the cropper with the file path in "imagePath".
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
		val cropped = File(shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("imagePath")!!)

		// The camera app reaches that file through the app's file provider, which Robolectric does not create.
		Robolectric.buildContentProvider(FileProvider::class.java)
				.create(context.packageManager.resolveContentProvider(output.authority!!, 0)!!.apply { authority = output.authority })
		// Querying the output URI yields its display name, and matching it to the cropped file's
		// name shows that the camera and the cropper share one file.
		context.contentResolver.query(output, null, null, null, null)!!.use {
			it.moveToFirst()
			assertEquals(cropped.name, it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
		}
	}
}
