package co.norrilin.android.v2.util.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.v2.ui.listactivities.adapter.ItemActivityViewModel
import co.norrilin.android.v2.ui.listactivities.adapter.ListActivitiesAdapter

object AdapterBinding {

    /**
     * Sends the bound list to the list's adapter, which then shows exactly these items.
     */
    @JvmStatic
    @BindingAdapter("adapter")
    @Suppress("UNCHECKED_CAST")
    fun send(recyclerView: RecyclerView, items: List<*>?) {
        val adapter = recyclerView.adapter as? ListActivitiesAdapter ?: return
        adapter.clearItems()
        if (items != null) adapter.addItems(ArrayList(items as List<ItemActivityViewModel>))
    }
}
