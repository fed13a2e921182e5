package co.norrilin.android.viewmodel

/**
 * color is a colour string Color.parseColor reads.
 */
class LabelViewModel {
  var id = 0
  var name: String? = null
  var type: String? = null
  var color: String? = null
}
