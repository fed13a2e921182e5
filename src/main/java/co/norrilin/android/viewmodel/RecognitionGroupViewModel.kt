package co.norrilin.android.viewmodel

class RecognitionGroupViewModel : BaseFeedViewModel() {
  var targetGroup: GroupViewModel? = null
  var attributes: ArrayList<AttributeViewModel> = ArrayList()
  var skills: ArrayList<AttributeViewModel> = ArrayList()
  var imageUrl: String? = null
  var comment: String? = null

  val values: List<AttributeViewModel>
    get() = attributes
}
