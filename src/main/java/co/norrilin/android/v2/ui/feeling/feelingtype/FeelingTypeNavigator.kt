/*
 * Lets the feeling view model hand the loaded feelings back to its screen.
 */
package co.norrilin.android.v2.ui.feeling.feelingtype

import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

interface FeelingTypeNavigator : BaseNavigator {
    fun showFeelings(feelings: ArrayList<FeelingDataModel>)
}
