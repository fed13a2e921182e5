/*
 * Holds its own copy of the rows that callers add with addItems and remove with clearItems, and
 * binds each one to V2ItemActivityBinding. Binding a row wires its tap to openActivityDetail.
 * Binding the last row calls onLoadMore, so scrolling to the end asks for the next page through
 * the Callback.
 */
package co.norrilin.android.v2.ui.listactivities.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.databinding.V2ItemActivityBinding
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * Shows the rows the list binding sends it (AdapterBinding); reaching the last row asks for the
 * next page.
 */
class ListActivitiesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<ItemActivityViewModel> = mutableListOf()
    private var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = V2ItemActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivityItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    interface Callback {
        fun onLoadMore()
        fun openActivityDetail(position: Int, type: String, id: Int, status: String?, isRead: Boolean)
    }

    fun setCallback(listener: Callback) {
        this.callback = listener
    }

    fun addItems(data: ArrayList<ItemActivityViewModel>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Redraws the rows after their read state changed.
     */
    fun notifyChanged() {
        // With no items the range is empty and nothing redraws. Unlike refresh, this keeps the
        // item count and positions.
        notifyItemRangeChanged(0, items.size)
    }

    inner class ActivityItemViewHolder(private val mBinding: V2ItemActivityBinding) :
            BaseViewHolder(mBinding.root) {

        override fun bind(position: Int) {
            // The tap sends the notification's objectId as the id and reads isRead at tap time, so
            // a row marked read since it was bound reports true.
            val item = items[position]
            mBinding.setViewModel(item)
            mBinding.container.setOnClickListener {
                callback?.openActivityDetail(position, item.type, item.objectId, item.status, item.isRead)
            }
            mBinding.executePendingBindings()
            // Fires on every bind of the last row, including rebinds after a refresh, so the
            // receiver must ignore calls it cannot serve.
            if (position == items.size - 1) {
                callback?.onLoadMore()
            }
        }
    }
}
