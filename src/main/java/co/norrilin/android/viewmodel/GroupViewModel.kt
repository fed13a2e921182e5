package co.norrilin.android.viewmodel

/**
 * The group a post was made in. privacy is the group type: open, closed, private_group, or one
 * of the *_moderated kinds.
 */
open class GroupViewModel {
  var id = -1
  var name: String? = null
  var privacy: String? = null
  var pictureUrl: String? = null
}
