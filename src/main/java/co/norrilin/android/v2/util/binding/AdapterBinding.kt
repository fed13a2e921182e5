/*
 * Lets layouts hand a list to a RecyclerView through the adapter attribute. send picks a branch by
 * the adapter's class and replaces that adapter's items: it clears them, then adds a copy of the
 * list. Each branch casts the list to the item type that its adapter takes.
 */
package co.norrilin.android.v2.util.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter
import co.norrilin.android.v2.ui.home.adapter.HomeAdapter
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel
import co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel
import co.norrilin.android.v2.ui.learning.adapter.ItemLearningViewModel
import co.norrilin.android.v2.ui.learning.adapter.ItemMissionViewModel
import co.norrilin.android.v2.ui.learning.adapter.LearningAdapter
import co.norrilin.android.v2.ui.learning.adapter.MissionAdapter
import co.norrilin.android.v2.ui.listactivities.adapter.ItemActivityViewModel
import co.norrilin.android.v2.ui.listactivities.adapter.ListActivitiesAdapter
import co.norrilin.android.v2.ui.listcolleagues.adapter.ItemColleagueViewModel
import co.norrilin.android.v2.ui.listcolleagues.adapter.ListColleaguesAdapter
import co.norrilin.android.v2.ui.user.profile.activities.adapter.ActivitiesAdapter
import co.norrilin.android.v2.ui.user.profile.activities.adapter.ItemActivitiesViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.ItemLearningHistoryViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.LearningHistoryAdapter

/**
 * Holds the single adapter binding; JvmStatic makes send a static method for the generated binding
 * code.
 */
object AdapterBinding {

    /**
     * Sends the bound list to the list's adapter, which then shows exactly these items.
     */
    @JvmStatic
    @BindingAdapter("adapter")
    @Suppress("UNCHECKED_CAST")
    fun send(recyclerView: RecyclerView, items: List<*>?) {
        // The branch follows the adapter's runtime class. A missing adapter, or one not listed
        // here, leaves the list untouched.
        when (val adapter = recyclerView.adapter) {
            is ListActivitiesAdapter -> {
                // Clearing first makes each binding replace the shown items instead of adding to
                // them.
                adapter.clearItems()
                // A null list only clears. Otherwise a new ArrayList copy is handed over, so later
                // changes to the bound list do not reach the adapter.
                if (items != null) adapter.addItems(ArrayList(items as List<ItemActivityViewModel>))
            }
            is HomeAdapter -> {
                adapter.clearItems()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemHomeViewModel>))
            }
            is HighlightAdapter -> {
                // HighlightAdapter's clearing method is named clear, unlike the others.
                adapter.clear()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemHighlightViewModel>))
            }
            is ListColleaguesAdapter -> {
                adapter.clearItems()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemColleagueViewModel>))
            }
            is LearningAdapter -> {
                adapter.clearItems()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemLearningViewModel>))
            }
            is MissionAdapter -> {
                adapter.clearItems()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemMissionViewModel>))
            }
            is ActivitiesAdapter -> {
                adapter.clearItems()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemActivitiesViewModel>))
            }
            is LearningHistoryAdapter -> {
                adapter.clearItems()
                if (items != null) adapter.addItems(ArrayList(items as List<ItemLearningHistoryViewModel>))
            }
        }
    }
}
