package co.norrilin.android.ui.post.photo

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import co.norrilin.android.ui.PictureViewActivity
import co.norrilin.android.ui.post.openPost
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class PhotoDetailActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	@Test
	fun deletingOnesPostRemovesItAndTellsTheFeed() {
		val activity = openPost(PhotoDetailActivity::class.java, 2)
		shadowOf(activity).clickMenuItem(R.id.action_delete_post)
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		// Draining the main looper lets the delete reply be handled before the checks run; without
		// it the post could still be on the server.
		ShadowLooper.idleMainLooper()

		assertNull(server.server.findById("posts", 2))
		assertTrue(activity.isFinishing)
		assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("deleted", false))
	}

	@Test
	fun thePhotosViewerOffersNoProfilePhotoEdit() {
		val activity = openPost(PhotoDetailActivity::class.java, 2)
		activity.findViewById<View>(R.id.picture).performClick()
		// Robolectric only records the intent the detail screen started, so the viewer is built
		// from that intent and set up by hand.
		val viewer = Robolectric.buildActivity(PictureViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

		assertFalse(viewer.findViewById<View>(R.id.btnProfilePicture).isShown)
	}
}
