/*
 * Lets LearningViewModel ask its screen to show the empty state.
 */
package co.norrilin.android.v2.ui.learning.item

import co.norrilin.android.v2.ui.base.BaseNavigator

interface LearningNavigator : BaseNavigator {
    fun showEmpty()
}
