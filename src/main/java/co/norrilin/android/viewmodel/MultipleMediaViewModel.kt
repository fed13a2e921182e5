/*
 * A post with a list of MediaViewModel items and one caption; mediaList returns that same list
 * object.
 */
package co.norrilin.android.viewmodel

class MultipleMediaViewModel : BaseFeedViewModel() {
  var medias: ArrayList<MediaViewModel> = ArrayList()
  var caption: String? = null

  val mediaList: ArrayList<MediaViewModel>
    get() = medias
}
