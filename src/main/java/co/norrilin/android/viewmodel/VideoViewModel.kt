package co.norrilin.android.viewmodel

/**
 * refresh and reload count the current user's love and unlove at once, before the post comes
 * back from the server.
 */
class VideoViewModel : BaseFeedViewModel() {
  var url: String? = null
  var thumbnailUrl: String? = null
  var caption: String? = null

  fun refresh() {
    isLoved = true
    likeCount++
  }

  fun reload() {
    isLoved = false
    likeCount--
  }
}
