/*
 * Adapts the learning history list, showing one row per item or a single placeholder row while the
 * list is empty. getItemCount and getItemViewType decide this from the items and the loading and
 * error flags. onCreateViewHolder inflates the matching binding, and each holder's bind sets a
 * view model on it. The holders are inner classes so the normal row can read items by position.
 */
package co.norrilin.android.v2.ui.user.profile.learninghistory.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemLearningHistoryBinding
import co.norrilin.android.databinding.V2ItemEmptyBinding
import co.norrilin.android.databinding.V2ItemLoadingBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.ui.base.BaseViewHolder
import co.norrilin.android.v2.ui.base.ItemEmptyV2ViewModel
import co.norrilin.android.v2.ui.base.ItemLoadingViewModel

class LearningHistoryAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var error = false
    private var loading = false
    private val items = mutableListOf<ItemLearningHistoryViewModel>()

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // An unknown view type falls back to the empty placeholder.
        return when(viewType) {
            VIEW_TYPE_NORMAL -> {
                return LearningHistoryViewHolder(
                    ItemLearningHistoryBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
            }
            VIEW_TYPE_EMPTY -> EmptyViewHolder(
                V2ItemEmptyBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
            VIEW_TYPE_LOADING -> LoadingViewHolder(
                V2ItemLoadingBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
            else -> EmptyViewHolder(
                V2ItemEmptyBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
        }
    }

    /**
     * With no items the count is 1, not 0, so the placeholder row still appears, and five items
     * give a count of 5.
     */
    override fun getItemCount(): Int = if (items.isNotEmpty()) items.size else 1

    override fun getItemViewType(position: Int): Int {
        // Items take precedence over both flags. With no items, loading picks the spinner row, and
        // error and the default case both pick the empty row.
        if (items.isNotEmpty()) {
            return VIEW_TYPE_NORMAL
        } else if (loading) {
            return VIEW_TYPE_LOADING
        } else if (error) {
            return VIEW_TYPE_EMPTY
        }

        return VIEW_TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun addItems(data: ArrayList<ItemLearningHistoryViewModel>) {
        // New data is appended to existing items rather than replacing them, and both flags are
        // cleared so rows render as normal items.
        this.items.addAll(data)
        error = false
        loading = false
        notifyDataSetChanged()
    }

    fun clearItems() {
        // After clearing, the count drops back to 1 and the placeholder row returns.
        items.clear()
        notifyDataSetChanged()
    }


    inner class LearningHistoryViewHolder(private val binding: ItemLearningHistoryBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            // items[position] is in range because this holder is only created when items is
            // non-empty, and the count then equals its size. executePendingBindings applies the
            // new view model right away instead of on the next frame.
            binding.setViewModel(items[position])
            binding.executePendingBindings()
        }
    }

    inner class EmptyViewHolder(private val binding: V2ItemEmptyBinding) : BaseViewHolder(
        binding.root) {

        override fun bind(position: Int) {

            // Both placeholder texts are looked up through StringProvider, with the quoted
            // sentence shown as the second line.
            val strings = StringProvider.getInstance()
            binding.setViewModel(
                ItemEmptyV2ViewModel(
                    strings.getString("You haven’t completed any learning task"),
                    strings.getString("\"Every history starts with learning something and ends with making impact\"")
                )
                    .apply {
                        textGravity = Gravity.LEFT
                    }
            )
        }
    }

    inner class LoadingViewHolder(private val binding: V2ItemLoadingBinding) : BaseViewHolder(
        binding.root) {

        override fun bind(position: Int) {
            binding.setViewModel(ItemLoadingViewModel())
        }
    }
}
