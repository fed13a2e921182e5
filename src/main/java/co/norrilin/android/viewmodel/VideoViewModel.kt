package co.norrilin.android.viewmodel

/**
 * refresh and reload ask the screen showing the video to redraw it or fetch it again.
 */
class VideoViewModel : BaseFeedViewModel() {
  var url: String? = null
  var thumbnailUrl: String? = null
  var caption: String? = null
  @Transient
  var onRefresh: Runnable? = null
  @Transient
  var onReload: Runnable? = null

  fun refresh() {
    onRefresh?.run()
  }

  fun reload() {
    onReload?.run()
  }
}
