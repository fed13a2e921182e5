/*
 * Exercises PostComposerV2Activity in Robolectric against the class-wide server, with a session
 * stored by SignedIn. A typical test opens the composer for a group, fills in the post, sends it
 * through done, and reads what the server saved as its last post. Screens that the composer
 * starts, such as the group picker, the member picker and the file picker, are built from the
 * intents it started or answered with receiveResult. Robolectric registers no content provider for
 * another app's documents, so the file tests register their own Documents provider and feed bytes
 * to the resolver. The video tests check only the failure toast and state.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.R
import co.norrilin.android.analytics.AnalyticProvider
import co.norrilin.android.ui.group.SelectGroupMemberForSurveyActivity
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.openPost
import co.norrilin.android.ui.post.shownTexts
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.group.SelectGroupV2Activity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.linkedin.android.spyglass.ui.MentionsEditText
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PostComposerV2ActivityTest {

	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()

		/** The view showing this text, as a user finds a button by its label. */
		fun viewWithText(view: View, text: String): View? = when {
			view is TextView && view.text.toString() == text -> view
			// Searches depth-first through children in order and returns the first match found.
			// The text must equal the label exactly, including case.
			view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { viewWithText(view.getChildAt(it), text) }.firstOrNull()
			else -> null
		}
	}

	@get:Rule
	val signedIn = SignedIn()

	/**
	 * With groupId 0 the composer starts the group picker (see the test without a group). All
	 * other arguments are fixed to an open group.
	 */
	private fun open(groupId: Int = 1): PostComposerV2Activity {
		val intent = PostComposerV2Activity.createIntent(ApplicationProvider.getApplicationContext(), null, groupId,
				"Design Team", "open", null, null, isGroup = true, videoUri = null)
		return Robolectric.buildActivity(PostComposerV2Activity::class.java, intent).setup().get()
	}

	private fun done(activity: PostComposerV2Activity) {
		// The first idle runs work posted during setup or typing. The send control is the action
		// view of a toolbar menu item and is clicked directly. The second idle lets the post
		// finish before the server state is read.
		shadowOf(Looper.getMainLooper()).idle()
		val toolbar = activity.findViewById<Toolbar>(R.id.toolbar_real)
		(toolbar.menu.findItem(R.id.action_textview).actionView as TextView).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	/**
	 * Depends on the server appending each new post to the end of the posts array.
	 */
	private fun lastPost(): JsonObject = server.server.state.getAsJsonArray("posts").last().asJsonObject

	/** Types the text into the post and taps the first suggestion. */
	private fun pickSuggestion(activity: PostComposerV2Activity, typed: String): MentionsEditText {
		val post = activity.findViewById<MentionsEditText>(R.id.post)
		post.setText(typed)
		post.setSelection(typed.length)
		shadowOf(Looper.getMainLooper()).idle()
		val list = activity.findViewById<RecyclerView>(R.id.listSuggestion)
		// A RecyclerView creates rows only after it is measured and laid out. The list is sized to
		// 480 by 480 pixels here so that getChildAt(0) returns a row.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
		list.layout(0, 0, 480, 480)
		list.getChildAt(0).performClick()
		return post
	}

	@Test
	fun aTextPostIsWrittenToTheChosenGroup() {
		val activity = open()
		activity.findViewById<TextView>(R.id.post).text = "Lunch at noon"
		done(activity)

		assertEquals("Lunch at noon", lastPost().getAsJsonObject("thought").get("content").asString)
		assertEquals(1, lastPost().get("group_id").asInt)
	}

	@Test
	fun withoutAGroupThePickedGroupGetsThePost() {
		val activity = open(groupId = 0)
		// The composer started the picker at once because it had no group. Building the picker
		// from that intent ties it to the composer.
		val picker = Robolectric.buildActivity(SelectGroupV2Activity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
		val list = picker.findViewById<RecyclerView>(R.id.rvGroup)
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
		list.layout(0, 0, 480, 800)
		// The matching TextView sits inside a row. Walking up its parents to the view whose parent
		// is the list finds the row that takes the click.
		generateSequence(viewWithText(list, "Design Team")) { it.parent as? View }.first { it.parent === list }.performClick()
		activity.findViewById<TextView>(R.id.post).text = "Design review at two"
		done(activity)

		assertEquals(true, picker.isFinishing)
		assertEquals(1, lastPost().get("group_id").asInt)
	}

	@Test
	fun aUserIsMentionedFromTheGroupsMembers() {
		val post = pickSuggestion(open(), "@Bud")

		assertEquals("Budi Santoso", post.mentionsText.mentionSpans.single().mention.suggestiblePrimaryText)
	}

	@Test
	fun aHashtagIsPickedFromTheSuggestions() {
		val post = pickSuggestion(open(), "#des")

		assertEquals("design", post.mentionsText.mentionSpans.single().mention.suggestiblePrimaryText)
	}

	@Test
	fun aPickedLabelIsCountedAmongThePostsHashtags() {
		val activity = open()
		shadowOf(Looper.getMainLooper()).idle()
		(viewWithText(activity.window.decorView, "News")!!.parent as View).performClick()
		activity.findViewById<TextView>(R.id.post).text = "Lunch at noon"
		done(activity)

		// Reads the last postCreated analytics event as a string. The picked label must appear in
		// it as [News] between commas.
		assertTrue(AnalyticProvider.getEvents().last { it.startsWith("postCreated") }.contains(", [News], "))
	}

	@Test
	fun editingAPostKeepsEachOfItsMentions() {
		// Adds a thought post directly to the server state. Each mention gives the start index and
		// length of a name in the content: index 7 with length 12 covers characters 7 to 18, and
		// index 24 with length 10 runs to the end.
		server.server.state.getAsJsonArray("posts").add(JsonParser.parseString("""{"id": 900, "post_type": "thought", "user_id": 1, "group_id": -1,
				"created_at": "2020-02-05T08:00:00.000+07:00", "thought": {"content": "Thanks Budi Santoso and Citra Dewi",
				"meta_mentions": [{"user_id": 2, "start_index": 7, "length": 12}, {"user_id": 3, "start_index": 24, "length": 10}]},
				"lover_ids": [], "viewer_ids": [], "shares": [], "label_ids": [], "hashtags": []}"""))
		val detail = openPost(ThoughtDetailActivity::class.java, 900)
		detail.findViewById<View>(R.id.action_more_dialog).performClick()
		(ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
		// The test expects the first item of the more dialog to start the composer for post 900.
		// done submits it, and the server's copy of post 900 is read back.
		done(Robolectric.buildActivity(PostComposerV2Activity::class.java, shadowOf(detail).nextStartedActivity).setup().get())

		val mentions = server.server.state.getAsJsonArray("posts").map { it.asJsonObject }.single { it.get("id").asInt == 900 }
				.getAsJsonObject("thought").getAsJsonArray("meta_mentions")
		// Both mentions must survive the edit, with user ids 2 and then 3.
		assertEquals(listOf(2, 3), mentions.map { it.asJsonObject.get("user_id").asInt })
	}

	@Test
	fun anAddedLinkIsPostedWithItsPreview() {
		val activity = open()
		// Attachment buttons are found by label and clicked through their parent view.
		viewWithText(activity.window.decorView, "Link")!!.parent.let { (it as View).performClick() }
		shadowOf(Looper.getMainLooper()).idle()
		val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
		dialog.findViewById<EditText>(R.id.link)!!.setText("norrilin.invalid/blog")
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		done(activity)

		assertEquals("http://norrilin.invalid/blog", lastPost().getAsJsonObject("link").get("url").asString)
		assertEquals("blog", lastPost().getAsJsonObject("link").get("title").asString)
	}

	@Test
	fun twoTaggedPeopleReachThePost() {
		val activity = open()
		viewWithText(activity.window.decorView, "Tag Person")!!.parent.let { (it as View).performClick() }
		// The composer starts the member picker for a result. The same request intent is passed
		// back with receiveResult so the composer receives the picked members.
		val request = shadowOf(activity).nextStartedActivityForResult
		val picker = Robolectric.buildActivity(SelectGroupMemberForSurveyActivity::class.java, request.intent).setup().get()
		// Taps rows 0 and 1. The assertion expects user ids 1 and 2 and sorts them first, so their
		// order does not matter.
		picker.findViewById<ListView>(co.norrilin.culture.pegadaian.R.id.list_view).run { performItemClick(null, 0, 0); performItemClick(null, 1, 0) }
		// The done menu item sets the picker's result code and intent, which are read from its
		// shadow on the next line.
		shadowOf(picker).clickMenuItem(co.norrilin.culture.pegadaian.R.id.action_done)
		shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
		activity.findViewById<TextView>(R.id.post).text = "Lunch with"
		done(activity)

		assertEquals(listOf(1, 2), lastPost().getAsJsonArray("tagged_users").map { it.asJsonObject.get("id").asInt }.sorted())
	}

	@Test
	fun attachedFilesArePostedUnderTheirNamesAndFormats() {
		val context = ApplicationProvider.getApplicationContext<Application>()
		shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
		// A real file in the cache directory. Its length is the file_size the server must record
		// for both picks.
		val file = File(context.cacheDir, "budget-minutes.pdf").apply { writeText("%PDF-1.4 minutes") }
		// The picker app hands over a document by its content address; Robolectric creates no provider, so the test makes it and its bytes.
		val document = Uri.parse("content://documents/q3")
		Robolectric.buildContentProvider(Documents::class.java).create("documents")
		// The resolver returns this file's stream for the content URI, so the content pick carries
		// the same bytes as the file pick.
		shadowOf(context.contentResolver).registerInputStream(document, file.inputStream())
		// Each URI goes through a fresh composer. map collects the texts FileDetailActivity shows
		// for each new post: names[0] for the file URI and names[1] for the content URI.
		val names = listOf(Uri.fromFile(file), document).map {
			val activity = open()
			viewWithText(activity.window.decorView, "File")!!.parent.let { (it as View).performClick() }
			shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(it))
			done(activity)
			assertEquals("pdf", lastPost().getAsJsonObject("attachment").get("file_type").asString)
			assertEquals(file.length(), lastPost().getAsJsonObject("attachment").get("file_size").asLong)
			openPost(FileDetailActivity::class.java, lastPost().get("id").asInt).shownTexts()
		}

		assertTrue(names[0].contains("budget-minutes.pdf"))
		// The name comes from Documents. Its display name, which has no extension, is expected to
		// appear with its space turned into an underscore and .pdf added from the MIME type.
		assertTrue(names[1].contains("Q3_budget.pdf"))
	}

	@Test
	fun aFileOfAFormatWithNoKnownTypeIsAttachedToo() {
		val context = ApplicationProvider.getApplicationContext<Application>()
		shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
		// This extension maps to no known type, so only the attachment's size is checked.
		val file = File(context.cacheDir, "roadmap.plan").apply { writeText("Q4 roadmap") }
		val activity = open()
		viewWithText(activity.window.decorView, "File")!!.parent.let { (it as View).performClick() }
		shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
		done(activity)

		assertEquals(file.length(), lastPost().getAsJsonObject("attachment").get("file_size").asLong)
	}

	/** Another app's document: a name without an extension, and its MIME type. */
	class Documents : ContentProvider() {
		override fun onCreate() = true
		/**
		 * The name has no extension, so this MIME type is the only sign of the format.
		 */
		override fun getType(uri: Uri) = "application/pdf"
		/**
		 * Answers every query with one row: the display-name column gets the name and every other
		 * requested column gets null. The projection must be non-null, or the !! throws.
		 */
		override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
				MatrixCursor(projection).apply { addRow(projection!!.map { if (it == OpenableColumns.DISPLAY_NAME) "Q3 budget" else null }) }
		override fun insert(uri: Uri, values: ContentValues?): Uri? = null
		override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
		override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
	}

	@Test
	fun aVideoThatCannotBeCompressedHereTakesTheFailurePath() {
		// Text written under an .mp4 name, so compression cannot succeed and the composer takes
		// its failure path as soon as it starts.
		val video = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "clip.mp4").apply { writeText("not really a video") }
		val intent = PostComposerV2Activity.createIntent(ApplicationProvider.getApplicationContext(), null, 1,
				"Design Team", "open", null, null, isGroup = true, videoUri = Uri.fromFile(video))
		val activity = Robolectric.buildActivity(PostComposerV2Activity::class.java, intent).setup().get()
		shadowOf(Looper.getMainLooper()).idle()

		assertEquals("Fail to compress video", ShadowToast.getTextOfLatestToast())
		// After the failure the view model reports that the composer holds no video.
		assertEquals(false, activity.viewModel.hasVideo.get())
	}

	@Test
	fun aVideoPickedAsAFileTakesTheFailurePathToo() {
		val context = ApplicationProvider.getApplicationContext<Application>()
		shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
		val video = Uri.fromFile(File(context.cacheDir, "clip.mp4").apply { writeText("not really a video") })
		val activity = open()
		viewWithText(activity.window.decorView, "File")!!.parent.let { (it as View).performClick() }
		shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(video))
		// Picking a video as a file starts a second activity for a result. Answering it with the
		// same URI leads on to the compression attempt.
		val trimmer = shadowOf(activity).nextStartedActivityForResult.intent
		shadowOf(activity).receiveResult(trimmer, Activity.RESULT_OK, Intent().setData(video))

		assertEquals("Fail to compress video", ShadowToast.getTextOfLatestToast())
	}
}
