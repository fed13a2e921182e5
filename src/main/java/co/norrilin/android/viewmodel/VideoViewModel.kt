/*
 * Adds a url, thumbnail url and caption to the shared post fields.
 */
package co.norrilin.android.viewmodel

class VideoViewModel : BaseFeedViewModel() {
  var url: String? = null
  var thumbnailUrl: String? = null
  var caption: String? = null
}
