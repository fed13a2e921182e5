package co.norrilin.android.viewmodel

/**
 * A post of a type this version does not know. refresh and reload count the current user's love
 * and unlove at once, before the post comes back from the server.
 */
class UnknownViewModel : BaseFeedViewModel() {
  var text: String? = null
  var media: MediaViewModel? = null

  fun refresh() {
    isLoved = true
    likeCount++
  }

  fun reload() {
    isLoved = false
    likeCount--
  }
}
