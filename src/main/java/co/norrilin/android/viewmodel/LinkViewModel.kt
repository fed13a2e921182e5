package co.norrilin.android.viewmodel

class LinkViewModel : BaseFeedViewModel() {
  var url: String? = null
  var imageUrl: String? = null
  var title: String? = null
  var domain: String? = null
  var description: String? = null

  /** A locked post takes no loves, as it takes no comments. */
  fun isLoveAllowed(): Boolean = isLocked != true
}
