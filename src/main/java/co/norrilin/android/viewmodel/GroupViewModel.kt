package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * The group a post was made in. privacy is the group type: open, closed, private_group, or one
 * of the *_moderated kinds.
 */
open class GroupViewModel : Serializable {
  var id = -1
  var name: String? = null
  var privacy: String? = null
  var pictureUrl: String? = null
}
