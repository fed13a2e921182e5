/*
 * One comment's author, text, mentions and time, with its edited, editable and deletable flags.
 */
package co.norrilin.android.viewmodel

import java.io.Serializable
import java.util.Date

open class BaseCommentViewModel : Serializable {
  var id = 0
  var author: UserViewModel? = null
  var text: String? = null
  var mentions: ArrayList<MentionViewModel> = ArrayList()
  var createdAt: Date? = null
  var isEdited = false
  var isEditable = false
  var isDeletable = false

  /**
   * Falls back to -1 when author is null.
   */
  val userId: Int
    get() = author?.id ?: -1
}
