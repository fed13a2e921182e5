/*
 * Carries a poll feed entry's question, options, vote totals, expiry and attached files.
 * attachmentCount reports the current size of attachments, which starts as an empty list.
 */
package co.norrilin.android.viewmodel

import java.util.Date

class PollViewModel : BaseFeedViewModel(), AuthoredContent, Reactable, Taggable {
  var pollKind = 0
  var question: String? = null
  var closed = false
  var expiresAt: Date? = null
  var voteCount: Int? = 0
  var options: ArrayList<PollOptionViewModel>? = null
  var totalVotes = 0
  var attachments: ArrayList<FileViewModel> = ArrayList()
  var reactionType: String? = null

  val attachmentCount: Int
    get() = attachments.size
}
