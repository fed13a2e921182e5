/*
 * Lets the name step move on with the entered name and description.
 */
package co.norrilin.android.v2.ui.group.name

import co.norrilin.android.v2.ui.base.BaseNavigator

interface GroupNameNavigator : BaseNavigator {
    fun openSelectColleague(name: String, description: String)
}
