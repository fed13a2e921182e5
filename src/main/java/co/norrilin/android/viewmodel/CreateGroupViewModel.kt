package co.norrilin.android.viewmodel

/**
 * A suggestion card of the home grid that leads to creating a group; no group itself.
 */
class CreateGroupViewModel(val title: String, val imageResId: Int) {

  val image: Int
    get() = imageResId
}
