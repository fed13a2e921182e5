/*
 * Robolectric test of Utils.buildSpannable. Each hashtag becomes a clickable span that reports its
 * tag without the '#', and an in-range mention becomes a span that reports its user id.
 */
package co.norrilin.android.util

import android.text.style.ClickableSpan
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.ui.HashtagSpan
import co.norrilin.android.ui.MentionUserSpan
import co.norrilin.android.viewmodel.MentionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

	private fun mention(user: Int, start: Int, length: Int) = MentionViewModel().apply { userId = user; startIndex = start; this.length = length }

	@Test
	fun hashtagsAndMentionsBecomeSpansThatReportWhatWasTapped() {
		val taps = ArrayList<String>()
		// Mention 7 spans "Ana Putri" (start 3, 9 chars); mention 8 starts at 30 and would end at
		// 39, past the 34-char text, and the expected taps show it yields no span.
		val text = Utils.buildSpannable("Hi Ana Putri, see #news and #team2",
			HashtagSpan.OnClickListener { _, tag -> taps.add("#$tag") },
			listOf(mention(7, 3, 9), mention(8, 30, 9)),
			MentionUserSpan.OnClickListener { _, name -> taps.add("@$name") })
		val view = View(ApplicationProvider.getApplicationContext())

		// Spans are sorted by start so the taps come in text order.
		val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
		spans.forEach { it.onClick(view) }

		assertEquals(listOf("@7", "#news", "#team2"), taps)
		// Starts 3, 18 and 28 are "Ana Putri", "#news" and "#team2"; the hashtag spans begin at
		// the '#'.
		assertEquals(listOf(3, 18, 28), spans.map { text.getSpanStart(it) })
	}
}
