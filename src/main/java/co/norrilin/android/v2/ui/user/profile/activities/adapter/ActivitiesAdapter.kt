/*
 * Displays ItemActivitiesViewModel rows through data binding and reports each row tap to a
 * Callback as its menu type string. The adapter keeps its own list: addItems appends to it and
 * clearItems empties it, and both redraw every row.
 */
package co.norrilin.android.v2.ui.user.profile.activities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.databinding.V2ItemActivitiesBinding
import co.norrilin.android.v2.ui.base.BaseViewHolder

class ActivitiesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<ItemActivitiesViewModel> = mutableListOf()
    private var callback: Callback? = null
    private var isRefreshing = false
    private var isLoadingMore = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder only ever returns ActivitiesItemViewHolder.
        bindViewHolder(holder as BaseViewHolder, position)
    }

    interface Callback {
        fun onItemClick(type: String)
    }

    fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = V2ItemActivitiesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ActivitiesItemViewHolder(binding)
    }

    fun addItems(data: ArrayList<ItemActivitiesViewModel>) {
        items.addAll(data)
        isRefreshing = false
        isLoadingMore = false

        // Redraws all rows rather than only the ones that were added.
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setCallback(listener: ActivitiesAdapter.Callback) {
        this.callback = listener
    }

    inner class ActivitiesItemViewHolder(private val mBinding: V2ItemActivitiesBinding):
            BaseViewHolder(mBinding.root) {

        override fun bind(position: Int) {
            // Binds the row's view model first, so the click handler and executePendingBindings
            // see current data.
            mBinding.setViewModel(items.get(position))
            mBinding.container.setOnClickListener {
                // No callback fires if the menu type is null or no callback has been set.
                items.get(position).menuType.get()?.let {
                    callback?.onItemClick(it)
                }
            }
            // Applies the bindings at once, so a recycled row never shows the previous item's
            // values.
            mBinding.executePendingBindings()
        }

    }
}
