package co.norrilin.android.viewmodel

class RecognitionGroupViewModel : BaseFeedViewModel() {
  var targetGroup: GroupViewModel? = null
  var attributes: ArrayList<AttributeViewModel> = ArrayList()
  var skills: ArrayList<AttributeViewModel> = ArrayList()
  var imageUrl: String? = null
  var comment: String? = null
  /**
   * Whether the current user has reported the post, and whether they may follow it (turn its
   * notifications on). The server sends neither, so both keep these defaults.
   */
  var isReported = false
  @get:JvmName("canFollow")
  var canFollow = true

  val values: List<AttributeViewModel>
    get() = attributes
}
