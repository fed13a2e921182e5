/*
 * A post holding a file's address, text, title, name, size and type, all as strings.
 */
package co.norrilin.android.viewmodel

/** An attached file. */
class FileViewModel : BaseFeedViewModel() {
  var url: String? = null
  var text: String? = null
  var title: String? = null
  var fileName: String? = null
  var fileSize: String? = null
  var fileType: String? = null
}
