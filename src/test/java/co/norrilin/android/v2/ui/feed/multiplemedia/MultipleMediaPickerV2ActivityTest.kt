/*
 * Checks that MultipleMediaPickerV2Activity, switched to its second directory entry, lists one
 * video and hides its empty-state text. The device's media come from a Media provider registered
 * under the media store authority. Media returns an empty cursor for any URI outside the external
 * video URI and one row for URIs under it. The grid's item count and the visibility of the "No
 * media found" text are then read after the main looper idles.
 */
package co.norrilin.android.v2.ui.feed.multiplemedia

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.R
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2ActivityTest.Companion.viewWithText
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MultipleMediaPickerV2ActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	@Test
	fun theVideoFolderShowsItsVideoWithoutTheEmptyState() {
		// Robolectric has no media store; the test makes one that holds a single video.
		Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY)
		val intent = MultipleMediaPickerV2Activity.createIntent(ApplicationProvider.getApplicationContext(), null, false, false)
		val activity = Robolectric.buildActivity(MultipleMediaPickerV2Activity::class.java, intent).setup().get()
		// Position 1 of the directory spinner is expected to be the video folder. Idling lets the
		// query and the list update run before the checks.
		activity.findViewById<Spinner>(co.norrilin.culture.pegadaian.R.id.directory).setSelection(1)
		shadowOf(Looper.getMainLooper()).idle()

		assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvGallery).adapter!!.itemCount)
		// The empty-state text must be gone because the list has one item.
		assertEquals(View.GONE, viewWithText(activity.window.decorView, "No media found")!!.visibility)
	}

	/** The device's videos: one clip in Movies, a minute long; no pictures. */
	class Media : ContentProvider() {
		override fun onCreate() = true
		override fun getType(uri: Uri): String? = null
		override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
				MatrixCursor(projection).apply {
					// Only queries under the external video URI get a row, so picture queries
					// return nothing.
					if (uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) addRow(projection!!.map {
						when (it) {
							MediaStore.Video.Media._ID -> 7L
							// 60000 milliseconds, a one-minute clip. Every other requested column,
							// such as the data path, gets the clip's path string.
							MediaStore.Video.Media.DURATION -> 60000L
							else -> File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4").path
						}
					})
				}
		override fun insert(uri: Uri, values: ContentValues?): Uri? = null
		override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
		override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
	}
}
