/*
 * Passes the chosen group type back to the visibility screen.
 */
package co.norrilin.android.v2.ui.group.visibility

import co.norrilin.android.v2.ui.base.BaseNavigator

interface GroupVisibilityNavigator : BaseNavigator {
    fun onVisibilitySelected(groupType: String)
}
