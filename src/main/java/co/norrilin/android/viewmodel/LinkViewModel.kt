package co.norrilin.android.viewmodel

class LinkViewModel : BaseFeedViewModel() {
  var url: String? = null
  var imageUrl: String? = null
  var title: String? = null
  var domain: String? = null
  var description: String? = null
  var caption: String? = null
}
