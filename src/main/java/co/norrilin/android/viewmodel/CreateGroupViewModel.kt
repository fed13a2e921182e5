package co.norrilin.android.viewmodel

/**
 * The "create group" tile at the end of the home grid.
 */
class CreateGroupViewModel(val title: String, val imageResId: Int) : CoreGroupViewModel() {

  val image: Int
    get() = imageResId
}
