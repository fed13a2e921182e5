package co.norrilin.android.viewmodel

import java.io.Serializable

/**
 * A value or skill of a recognition; a sub-value has its parent value.
 */
class AttributeViewModel : Serializable {
  var id = 0
  var name: String = ""
  var description: String? = null
  var imageUrl: String? = null
  var parent: AttributeViewModel? = null

  val iconUrl: String?
    get() = imageUrl
}
