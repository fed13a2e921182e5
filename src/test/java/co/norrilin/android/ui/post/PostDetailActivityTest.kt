/*
 * Covers the post detail screens, each opened through openPost with a post id and sometimes the
 * loved flag a feed row passes. Tests act through each screen's buttons, the dialogs it shows and
 * the intents or services it starts. They then compare the posts and comments in the class rule's
 * JSON state, and the visible texts that shownTexts collects. Several tests loop over detail
 * activity classes with their post ids so one check runs on each screen, and their failure
 * messages carry the screen's simple name. Tests that remove a post or rewrite a video URL restore
 * it in a finally block, because every test in the class shares that state.
 */
package co.norrilin.android.ui.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.ui.feed.GeneralFeedActivity
import co.norrilin.android.ui.feeling.FeelingDetailActivity
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity
import co.norrilin.android.ui.post.link.LinkDetailActivity
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity
import co.norrilin.android.ui.post.photo.PhotoDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.ui.post.video.VideoDetailActivity
import co.norrilin.android.v2.DownloadService
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.ui.logIn
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.culture.pegadaian.R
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn()

	private fun post(id: Int) = server.server.findById("posts", id)

	@Test
	fun eachDetailScreenShowsItsPost() {
		// Each entry pairs a screen with a post id and a text that must appear among its visible
		// views; contains lets the text sit inside a longer line, as with the file name or the
		// feeling line.
		mapOf(
			ThoughtDetailActivity::class.java to (1 to "Welcome to the #design team"),
			PhotoDetailActivity::class.java to (2 to "Our new studio"),
			MultiplePhotoDetailActivity::class.java to (3 to "Workshop day"),
			VideoDetailActivity::class.java to (4 to "Demo"),
			LinkDetailActivity::class.java to (5 to "Our culture"),
			FileDetailActivity::class.java to (6 to "handbook.pdf"),
			PollDetailActivity::class.java to (7 to "Team lunch on Friday?"),
			FeelingDetailActivity::class.java to (8 to "Happy — Shipped the release"),
			RecognitionDetailActivity::class.java to (9 to "Thanks for the redesign"),
			LeaderboardDetailActivity::class.java to (11 to "5 Recognitions"),
		).forEach { (screen, shown) ->
			val texts = openPost(screen, shown.first).shownTexts()
			// The message names the screen and lists every shown text, so a failure tells which
			// screen lacked its line and what it showed instead.
			assertTrue("${screen.simpleName}: $texts", texts.any { it.contains(shown.second) })
		}
	}

	@Test
	fun aCommentComesBackInTheList() {
		val activity = openPost(ThoughtDetailActivity::class.java, 1)
		activity.findViewById<EditText>(R.id.comment_input).setText("See you there")
		activity.findViewById<android.view.View>(R.id.submit_comment).performClick()
		ShadowLooper.idleMainLooper()

		// The comment must show once the looper has run the submit's answer, so the screen has to
		// refresh its list from the server.
		assertTrue(activity.shownTexts().contains("See you there"))
	}

	@Test
	fun deletingOnesCommentRemovesItFromTheServer() {
		val activity = openPost(ThoughtDetailActivity::class.java, 1)
		val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
		// The first row of the comments RecyclerView is long-pressed and taken to be comment 1,
		// whose removal from the state and the screen is checked below.
		list.getChildAt(0).performLongClick()
		ShadowLooper.idleMainLooper()
		// Item 0 of the long-press menu is chosen, then the confirmation that follows is accepted
		// with its positive button; the looper runs between steps so each dialog exists before it
		// is read.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
		ShadowLooper.idleMainLooper()
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()

		assertFalse(server.server.state.getAsJsonArray("comments").any { it.asJsonObject["id"].asInt == 1 })
		assertFalse(activity.shownTexts().contains("Glad to be here"))
	}

	@Test
	fun lovingUnlovingAndLovingAgainFromAPushOrARow() {
		mapOf(
			ThoughtDetailActivity::class.java to 1, PhotoDetailActivity::class.java to 2, MultiplePhotoDetailActivity::class.java to 3,
			LinkDetailActivity::class.java to 5, FileDetailActivity::class.java to 6,
		).forEach { (screen, id) ->
			// A push opens the post by its id alone; a feed row also says whether the user loves it
			listOf(null, true).forEach { loved ->
				val activity = openPost(screen, id, loved)
				// Three taps should go loved, unloved, loved whatever the starting state. Each
				// round records whether user 1 was in lover_ids before the tap and expects the
				// opposite after. The label must also show the new count, so two lovers give "2
				// Likers".
				repeat(3) {
					val wasLoved = post(id).getAsJsonArray("lover_ids").any { it.asInt == 1 }
					activity.findViewById<android.view.View>(R.id.love_button).performClick()
					ShadowLooper.idleMainLooper()
					val lovers = post(id).getAsJsonArray("lover_ids")
					assertEquals("${screen.simpleName} $loved", !wasLoved, lovers.any { it.asInt == 1 })
					assertTrue(activity.shownTexts().contains("${lovers.size()} Likers"))
				}
			}
		}
	}

	@Test
	fun commentingAndLovingIsNotReportedAsADeletion() {
		mapOf(
			ThoughtDetailActivity::class.java to 1, PhotoDetailActivity::class.java to 2, MultiplePhotoDetailActivity::class.java to 3,
			VideoDetailActivity::class.java to 4, LinkDetailActivity::class.java to 5, FileDetailActivity::class.java to 6, FeelingDetailActivity::class.java to 8,
		).forEach { (screen, id) ->
			val activity = openPost(screen, id)
			activity.findViewById<EditText>(R.id.comment_input).setText("Nice")
			activity.findViewById<android.view.View>(R.id.submit_comment).performClick()
			ShadowLooper.idleMainLooper()
			// loved and unloved again, as the other tests find it
			repeat(2) {
				activity.findViewById<android.view.View>(R.id.love_button).performClick()
				ShadowLooper.idleMainLooper()
			}
			// finish fixes the result intent the feed receives; it must carry the loved extra and
			// a deleted flag that is false or absent.
			activity.finish()

			assertTrue(screen.simpleName, shadowOf(activity).resultIntent.hasExtra("loved"))
			assertFalse(screen.simpleName, shadowOf(activity).resultIntent.getBooleanExtra("deleted", false))
		}
	}

	@Test
	fun aLoveThatFailsLeavesTheCountAsItWas() {
		val activity = openPost(VideoDetailActivity::class.java, 4)
		// Keeps the Likers labels shown before the tap; if none is shown the list is empty, and
		// the comparison below then expects none afterwards.
		val likers = activity.shownTexts().filter { it.endsWith("Likers") }
		// its poster deletes it meanwhile
		val video = post(4)
		// Removing the post makes the love request fail, and the label must stay as it was. The
		// finally block restores the same object, so later tests still find post 4.
		server.server.state.getAsJsonArray("posts").remove(video)
		try {
			activity.findViewById<android.view.View>(R.id.love_button).performClick()
			ShadowLooper.idleMainLooper()
			assertEquals(likers, activity.shownTexts().filter { it.endsWith("Likers") })
		} finally {
			server.server.state.getAsJsonArray("posts").add(video)
		}
	}

	@Test
	fun sharingALinkOpensTheShareSheetWithItsToken() {
		val activity = openPost(ThoughtDetailActivity::class.java, 1)
		activity.findViewById<android.view.View>(R.id.share_button).performClick()
		ShadowLooper.idleMainLooper()

		val share = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_SEND, share.action)
		// The shared text must be an https URL ending in /posts?token= followed by 36 characters
		// of lowercase hex digits and dashes.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("https://.*/posts\\?token=[0-9a-f-]{36}")))
	}

	@Test
	fun aFeelingOrARecognitionIsSharedAndOpensItsGroup() {
		listOf(FeelingDetailActivity::class.java to 8, RecognitionDetailActivity::class.java to 9).forEach { (screen, id) ->
			val activity = openPost(screen, id)
			activity.findViewById<android.view.View>(R.id.share_button).performClick()
			ShadowLooper.idleMainLooper()
			assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/posts?token="))

			activity.findViewById<android.view.View>(R.id.group_info_container).performClick()
			// On these two screens the group container must start GeneralFeedActivity.
			assertEquals(GeneralFeedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
		}
	}

	@Test
	fun aVideosOptionsDownloadIt() {
		val activity = openPost(VideoDetailActivity::class.java, 4)
		activity.findViewById<android.view.View>(R.id.action_more_dialog).performClick()
		val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
		// Menu items are matched by label, so Download's position in the options list does not
		// matter; the service intent must carry the video's URL as file_url.
		options.performItemClick(null, (0 until options.count).first { options.getItemAtPosition(it) == "Download" }, 0)

		val download = shadowOf(activity).nextStartedService
		assertEquals(DownloadService::class.java.name, download.component!!.className)
		assertEquals("https://files.norrilin.invalid/demo.mp4", download.getStringExtra("file_url"))
	}

	@Test
	fun aVideoSharedToTwitterIsHandedOverThroughTheAppsFileProvider() {
		// the video where an upload leaves it, on the server
		val bytes = "demo video".toByteArray()
		// Stores ten bytes, the length of "demo video", under the path the rewritten secure_url
		// points to, so fetching the video yields exactly these bytes.
		server.server.files["videos/demo.mp4"] = bytes
		val video = post(4).getAsJsonObject("media").getAsJsonObject("video")
		val url = video["secure_url"]
		// Points the video at the server rule's own base URL so the share flow fetches the stored
		// file; the old value, kept in url, is restored in finally.
		video.addProperty("secure_url", server.server.baseUrl + "uploads/files/videos/demo.mp4")
		try {
			val activity = openPost(VideoDetailActivity::class.java, 4)
			activity.findViewById<android.view.View>(R.id.action_more_dialog).performClick()
			val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
			options.performItemClick(null, (0 until options.count).first { options.getItemAtPosition(it) == "Share" }, 0)
			ShadowLooper.idleMainLooper()
			(ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
			ShadowLooper.idleMainLooper()

			// The started intent wraps the real send intent in EXTRA_INTENT, and that intent
			// carries the file as a content Uri in EXTRA_STREAM.
			val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
			val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
			assertEquals("content", stream.scheme)
			// The receiving app reads it through the app's file provider, which Robolectric does not create.
			Robolectric.buildContentProvider(FileProvider::class.java)
					.create(activity.packageManager.resolveContentProvider(stream.authority!!, 0)!!.apply { authority = stream.authority })
			// Querying the Uri through the provider just created must give a SIZE column equal to
			// the bytes stored, which shows the provider serves that file.
			activity.contentResolver.query(stream, null, null, null, null)!!.use {
				it.moveToFirst()
				assertEquals(bytes.size.toLong(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
			}
		} finally {
			video.add("secure_url", url)
		}
	}

	@Test
	fun aColleaguesPollLeaderboardOrRecognitionOpensNoEmptyOptions() {
		mapOf(PollDetailActivity::class.java to 7, LeaderboardDetailActivity::class.java to 11, RecognitionDetailActivity::class.java to 9).forEach { (screen, id) ->
			val activity = openPost(screen, id)
			// Counts the dialogs shown before the tap; an equal count after means the more button
			// opened nothing for a viewer who did not write the post.
			val shown = ShadowDialog.getShownDialogs().size
			activity.findViewById<android.view.View>(R.id.action_more_dialog).performClick()
			assertEquals(screen.simpleName, shown, ShadowDialog.getShownDialogs().size)
		}
	}

	@Test
	fun aMissingPostTellsTheUserAndCloses() {
		// Post 999 is not in the state, so the screen must finish and show a toast; only that the
		// toast text is not empty is checked.
		val activity = openPost(ThoughtDetailActivity::class.java, 999)

		assertTrue(activity.isFinishing)
		assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
	}

	@Test
	fun aLinkPostShowsItsCaptionAndTheEditedOne() {
		// its poster
		AppDataManager(AppHawkHelper()).logIn("budi@norrilin.co", "rahasia2")
		val activity = openPost(LinkDetailActivity::class.java, 5)
		assertTrue(activity.shownTexts().contains("A good read"))

		activity.findViewById<android.view.View>(R.id.action_more_dialog).performClick()
		(ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
		// Item 0 of the poster's options starts the composer with an edit intent; that intent is
		// captured and built into a real activity.
		val edit = shadowOf(activity).nextStartedActivity
		val composer = Robolectric.buildActivity(PostComposerV2Activity::class.java, edit).setup().get()
		composer.findViewById<TextView>(co.norrilin.android.R.id.post).text = "A very good read"
		// Idles the looper so the text change is handled before the send action is tapped, and
		// again afterwards so the edit reaches the server.
		shadowOf(Looper.getMainLooper()).idle()
		(composer.findViewById<Toolbar>(co.norrilin.android.R.id.toolbar_real).menu.findItem(co.norrilin.android.R.id.action_textview).actionView as TextView).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		// Returns RESULT_OK with no data to the detail screen as if the composer had closed; the
		// screen must then show the edited caption.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null)
		ShadowLooper.idleMainLooper()

		assertTrue(activity.shownTexts().contains("A very good read"))
	}
}
