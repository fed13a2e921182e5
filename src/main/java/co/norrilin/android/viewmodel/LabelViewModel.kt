package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * color is a colour string Color.parseColor reads.
 */
class LabelViewModel : Serializable {
  var id = 0
  var name: String? = null
  var type: String? = null
  var color: String? = null
}
