/*
 * Lets the group view model hand the loaded groups to its screen.
 */
package co.norrilin.android.v2.ui.group

import co.norrilin.android.model.datamodel.GroupDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

interface SelectGroupV2Navigator : BaseNavigator {
    fun showGroups(groups: List<GroupDataModel>)
}
