package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * A user mentioned in a text: who, and where the mention starts and how long it is.
 */
class MentionViewModel : Serializable {
  var userId = 0
  var name: String? = null
  var startIndex = 0
  var length = 0
}
