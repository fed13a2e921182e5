/*
 * Callbacks from the colleague view model: new search results, the changed set of chosen members,
 * and the created group's id to open.
 */
package co.norrilin.android.v2.ui.group.colleague

import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.feed.composer.ItemUserMentionViewModel

interface SelectColleagueNavigator : BaseNavigator {
    fun showColleagues(colleagues: ArrayList<ItemUserMentionViewModel>)
    fun showSelected(selected: ArrayList<ItemUserMentionViewModel>)
    fun openGroup(groupId: Int)
}
