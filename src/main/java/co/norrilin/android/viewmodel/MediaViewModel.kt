/*
 * A post with one media item: its address, caption, width and height.
 */
package co.norrilin.android.viewmodel

class MediaViewModel : BaseFeedViewModel() {
  var url: String? = null
  var caption: String? = null
  var width = 0
  var height = 0
}
