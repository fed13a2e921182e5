package co.norrilin.android.viewmodel

/**
 * An attached file. hide and show fold the file's preview away and back.
 */
class FileViewModel : BaseFeedViewModel() {
  var url: String? = null
  var text: String? = null
  var title: String? = null
  var fileName: String? = null
  var fileSize: String? = null
  var fileType: String? = null
  var isHidden = false

  fun hide() {
    isHidden = true
  }

  fun show() {
    isHidden = false
  }
}
