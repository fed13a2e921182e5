/*
 * A feed post that shares a feeling, with its name, colour, reason and sticker.
 */
package co.norrilin.android.viewmodel

class FeelingViewModel : BaseFeedViewModel() {
  var feelingName: String? = null
  var isPlaceholder = false
  /** Hex without the "#". */
  var color: String? = null
  var reason: String? = null
  var stickerUrl: String? = null
}
