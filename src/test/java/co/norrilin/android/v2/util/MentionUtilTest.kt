/*
 * Builds a MentionsEditText holding some text, then a mention of user 7, then a mention whose name
 * starts with '#'. It checks that MentionUtil.getMetaMentions keeps only the user mention, with
 * its user id, start index and length.
 */
package co.norrilin.android.v2.util

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.ui.MentionsEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MentionUtilTest {

	/**
	 * A minimal Mentionable: the name serves as display and primary text, and the id serves as the
	 * suggestible id.
	 */
	private class Person(private val id: Int, private val name: String) : Mentionable {
		override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode) = name
		override fun getDeleteStyle() = Mentionable.MentionDeleteStyle.FULL_DELETE
		override fun getSuggestibleId() = id
		override fun getSuggestiblePrimaryText() = name
		override fun describeContents() = 0
		override fun writeToParcel(dest: Parcel, flags: Int) {}
	}

	@Test
	fun mentionsGiveUserOffsetsAndHashtagsAreLeftOut() {
		val text = MentionsEditText(ApplicationProvider.getApplicationContext())
		text.setText("Hi ")
		// The cursor sits at 3, the end of the text, so the mention is inserted there and its
		// start_index is 3.
		text.setSelection(3)
		text.insertMentionWithoutToken(Person(7, "Budi"))
		text.append(" ")
		// Its name starts with '#', and the expected JSON below has no entry for it.
		text.insertMentionWithoutToken(Person(9, "#team"))

		val mentions = MentionUtil.getMetaMentions(text)

		// Gson writes a class's fields in declaration order, so this string also fixes the order
		// user_id, start_index, length. The four-character name gives length 4.
		assertEquals("[{\"user_id\":7,\"start_index\":3,\"length\":4}]", Gson().toJson(mentions))
	}
}
