package co.norrilin.android.viewmodel

/**
 * A post of a type this version does not know.
 */
class UnknownViewModel : BaseFeedViewModel() {
  var text: String? = null
  var media: MediaViewModel? = null
}
