package co.norrilin.android.viewmodel

/**
 * A post of a type this version does not know. refresh and reload ask the screen showing it to
 * redraw it or fetch it again.
 */
class UnknownViewModel : BaseFeedViewModel() {
  var text: String? = null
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
