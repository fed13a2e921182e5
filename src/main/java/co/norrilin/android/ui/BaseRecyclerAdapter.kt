/*
 * Provides a generic RecyclerView adapter base that keeps its rows in a nullable list, where a
 * null entry stands for a trailing loading row. Callers fill it with setItems or addItems.
 * enableLoadMore installs a scroll listener that, near the end of the list, sets the loading flag,
 * runs the load callback and appends the null row. When the page arrives, finishLoading clears the
 * flag and drops that row, and setAllLoaded(true) stops further triggers. The base view holder
 * code inflates the loading layout for every view type.
 */
package co.norrilin.android.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemLoadingBinding

abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returned by getItemViewType for null entries, so they differ from the default type 0 that
     * real rows get.
     */
    private val loadingViewType = -1
    /**
     * Number of rows before the end at which the scroll listener starts a load.
     */
    private val loadThreshold = 5

    private var loadMoreEnabled: Boolean = false
    private var allLoaded: Boolean = false
    private var loading: Boolean = false

    private var items: ArrayList<T?>? = null
    private var itemClickListener: ((position: Int) -> Unit)? = null

    protected lateinit var context: Context

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter. Null
     * or empty input yields an empty list rather than null.
     */
    open fun setItems(items: ArrayList<out T>?) {
        this.items = if (items != null && items.isNotEmpty()) {
            ArrayList(items)
        } else ArrayList()
        notifyDataSetChanged()
    }

    fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }

    fun addItems(items: ArrayList<out T>?) {
        // Appends only when rows already exist, notifying the inserted range from the old count;
        // otherwise it falls back to setItems. Call finishLoading first, because the placeholder
        // is only removed while it is the last element.
        if (this.items?.size ?: 0 > 0) {
            items?.let {
                val start = getItemCount()
                this.items?.addAll(items)
                notifyItemRangeInserted(start, items.size)
            }
        } else setItems(items)
    }

    fun setItemClickListener(itemClickListener: (position: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    protected fun getItemClickListener() = itemClickListener

    override fun getItemViewType(position: Int) = if (items?.get(position) == null) {
        loadingViewType
    } else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return LoadingViewHolder(
            ItemLoadingBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) return
    }

    override fun getItemCount() = items?.size ?: 0

    fun getItem(position: Int) = items?.get(position)

    fun setAllLoaded(allLoaded: Boolean) {
        this.allLoaded = allLoaded
    }

    fun finishLoading() {
        loading = false
        removeLoadingItem()
    }

    /**
     * Removes the last element only if it is the null placeholder. Requiring more than one row
     * leaves a list holding just the placeholder untouched.
     */
    private fun removeLoadingItem() {
        if (!loadMoreEnabled) return

        val size = items?.size ?: 0
        if (size > 1)
            items?.let {
                val pos = size - 1

                // If last item is loading
                if (it[pos] == null) {
                    it.removeAt(pos)
                    notifyItemChanged(it.size)
                    notifyItemRemoved(pos)
                }
            }

    }

    fun addLoadingItem() {
        if (!loadMoreEnabled) return

        items?.let {
            val size = it.size
            if (size > 0) {
                it.add(null)
                notifyItemInserted(size)
            }
        }
    }

    fun enableLoadMore(recyclerView: RecyclerView, onLoadCallback: Runnable?) {
        loadMoreEnabled = true

        // Throws if the RecyclerView's layout manager is not a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount = layoutManager.itemCount
                val lastPosition = layoutManager.findLastVisibleItemPosition()

                // Example: with 20 rows and position 15 last visible, 20 <= 15 + 5, so a load
                // starts. The loading flag then blocks repeats until finishLoading.
                if (!loading && !allLoaded && totalItemCount <= lastPosition + loadThreshold) {
                    loading = true
                    onLoadCallback?.run()
                    addLoadingItem()
                }
            }
        })
    }

    override fun getItemId(position: Int) = position.toLong()

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
