/*
 * Lets the reason view model hand the loaded reasons to its screen.
 */
package co.norrilin.android.v2.ui.feeling.feelingreason

import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

interface FeelingReasonNavigator : BaseNavigator {
    fun showReasons(reasons: ArrayList<FeelingDataModel>)
}
