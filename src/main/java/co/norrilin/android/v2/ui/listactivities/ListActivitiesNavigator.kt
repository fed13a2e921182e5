/*
 * Callbacks the activity-list view model makes into its fragment: markdown rendering and adapter
 * refresh, change notification and clearing.
 */
package co.norrilin.android.v2.ui.listactivities

import co.norrilin.android.v2.ui.base.BaseNavigator

interface ListActivitiesNavigator : BaseNavigator {
    fun renderMarkdown(message: String): CharSequence
    fun refreshAdapter()
    fun notifyAdapterChanged()
    fun clearAdapterItems()
}
