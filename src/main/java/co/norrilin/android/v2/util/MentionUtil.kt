/*
 * Collects mention spans from a MentionsEditText into request models that carry the mentioned id,
 * start offset and span length. Mentions whose full display text contains '#' are skipped.
 */
package co.norrilin.android.v2.util

import co.norrilin.android.model.datamodel.requestmodel.MetaMentionRequestModel
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.ui.MentionsEditText

object MentionUtil {

	/**
	 * Get users who were mentioned in the edit text views
	 */
	fun getMetaMentions(text: MentionsEditText): ArrayList<MetaMentionRequestModel> {
		val metaMentionData = ArrayList<MetaMentionRequestModel>()
		val mentionsEditable = text.mentionsText
		val spans = mentionsEditable.mentionSpans
		if (spans.size > 0) {
			for (span: MentionSpan in spans) {
				// Offsets come from the editable text, so a span covering characters 6 to 11 gives
				// start 6 and length 5.
				val spanStart = mentionsEditable.getSpanStart(span)
				val spanEnd = mentionsEditable.getSpanEnd(span)

				val mentionText = span.mention.getTextForDisplayMode(Mentionable.MentionDisplayMode.FULL)
				if (!mentionText.contains("#")) {
					val metaMentionRequestModel = MetaMentionRequestModel().setUserId(span.mention.suggestibleId)
							.setStartIndex(spanStart)
							.setLength(spanEnd - spanStart).setStartIndex(spanStart)
					metaMentionData.add(metaMentionRequestModel)
				}
			}
		}
		return metaMentionData
	}
}
