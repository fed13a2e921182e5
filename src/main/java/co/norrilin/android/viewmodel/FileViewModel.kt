package co.norrilin.android.viewmodel

/**
 * An attached file. hide and show count the user's love and unlove on it, as the detail screen's
 * quiet reload then shows them (see BaseFeedViewModel.refresh and reload).
 */
class FileViewModel : BaseFeedViewModel() {
  var url: String? = null
  var text: String? = null
  var title: String? = null
  var fileName: String? = null
  var fileSize: String? = null
  var fileType: String? = null

  fun hide() {
    refresh()
  }

  fun show() {
    reload()
  }
}
