/*
 * Holds a growing list of colleague rows plus a hasMore flag, and derives the row count and row
 * types from both. An empty list yields one empty row; otherwise the rows follow in order, with a
 * trailing load-more row while hasMore is true. Callers append pages with addItems, reset with
 * clearItems and toggle the trailing row with setHasMore, and each of these redraws the whole
 * list. Binding the load-more row is what reports onLoadMore, and tapping a colleague row reports
 * its id through the same Callback.
 */
package co.norrilin.android.v2.ui.listcolleagues.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemColleagueBinding
import co.norrilin.android.databinding.V2ItemEmptyListColleagueBinding
import co.norrilin.android.databinding.V2ItemLoadMoreBinding
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * Shows the rows the list binding sends it (AdapterBinding), an empty row when there are none,
 * and a loading row at the end while more pages remain; showing that row asks for the next page.
 */
class ListColleaguesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<ItemColleagueViewModel> = mutableListOf()
    private var callback: Callback? = null
    /**
     * Ignored while the list is empty, since getItemCount then returns 1 and getItemViewType gives
     * position 0 to the empty row.
     */
    private var hasMore = false

    interface Callback {
        fun onLoadMore()
        fun onColleagueSelected(userId: Int)
    }

    fun setCallback(listener: Callback) {
        this.callback = listener
    }

    fun addItems(data: ArrayList<ItemColleagueViewModel>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    /**
     * E.g. 10 items with hasMore gives 11 rows, the last at position 10 being the load-more row;
     * 10 items without it gives 10; no items gives 1 whatever hasMore is.
     */
    override fun getItemCount(): Int = when {
        items.isEmpty() -> 1
        hasMore -> items.size + 1
        else -> items.size
    }

    override fun getItemViewType(position: Int): Int = when {
        items.isEmpty() -> TYPE_EMPTY
        position == items.size -> TYPE_LOAD_MORE
        else -> TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CONTENT -> ColleagueViewHolder(V2ItemColleagueBinding.inflate(inflater, parent, false))
            TYPE_LOAD_MORE -> LoadMoreViewHolder(V2ItemLoadMoreBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(V2ItemEmptyListColleagueBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The cast holds for every holder this adapter creates, since all three extend BaseViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    inner class ColleagueViewHolder(private val mBinding: V2ItemColleagueBinding) : BaseViewHolder(mBinding.root) {
        override fun bind(position: Int) {
            val item = items[position]
            mBinding.setViewModel(item)
            // The listener captures the item bound at this moment, so a recycled row reports the
            // id of its current item.
            mBinding.root.setOnClickListener { callback?.onColleagueSelected(item.id) }
            mBinding.executePendingBindings()
        }
    }

    inner class LoadMoreViewHolder(mBinding: V2ItemLoadMoreBinding) : BaseViewHolder(mBinding.root) {
        override fun bind(position: Int) {
            // This is the only trigger for onLoadMore, and it fires again on every rebind of this
            // row, for example after a notifyDataSetChanged while the row is on screen.
            callback?.onLoadMore()
        }
    }

    inner class EmptyViewHolder(mBinding: V2ItemEmptyListColleagueBinding) : BaseViewHolder(mBinding.root) {
        override fun bind(position: Int) {
        }
    }

    companion object {
        private const val TYPE_EMPTY = 0
        private const val TYPE_CONTENT = 1
        private const val TYPE_LOAD_MORE = 2
    }
}
