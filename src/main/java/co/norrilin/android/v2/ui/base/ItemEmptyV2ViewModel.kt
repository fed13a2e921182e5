package co.norrilin.android.v2.ui.base

import android.view.Gravity

/**
 * The placeholder row of a list with nothing in it: a title and a subtitle, centred unless the
 * adapter sets another gravity.
 */
class ItemEmptyV2ViewModel(val title: String, val subtitle: String) {
    var textGravity: Int = Gravity.CENTER
}
