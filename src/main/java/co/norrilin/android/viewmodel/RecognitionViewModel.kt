package co.norrilin.android.viewmodel

/**
 * users are the people recognized; attributes the values given, skills the skills endorsed.
 */
class RecognitionViewModel : BaseFeedViewModel() {
  var users: ArrayList<UserViewModel> = ArrayList()
  var attributes: ArrayList<AttributeViewModel> = ArrayList()
  var skills: ArrayList<AttributeViewModel> = ArrayList()
  var imageUrl: String? = null
  var comment: String? = null

  val targets: List<UserViewModel>
    get() = users

  val values: List<AttributeViewModel>
    get() = attributes
}
