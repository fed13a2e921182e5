/*
 * Drives the home list: one card per ItemHomeViewModel in items, or a single placeholder row when
 * items is empty, a loading row if loading is set and an empty row otherwise. getItemCount and
 * getItemViewType both depend on items and loading, and createHomeViewHolder turns the chosen type
 * into a holder whose bind fills the row. addItems, clearItems and removeItem change items and
 * then call notifyDataSetChanged, so every visible row is rebound. On create-group cards the close
 * button removes the card and stores a dismissal flag through Prefs.
 */
package co.norrilin.android.v2.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.databinding.V2ItemEmptyBinding
import co.norrilin.android.databinding.V2ItemHomeBinding
import co.norrilin.android.databinding.V2ItemLoadingBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.Prefs
import co.norrilin.android.util.listener.ViewListener
import co.norrilin.android.v2.ui.base.BaseViewHolder
import co.norrilin.android.viewmodel.CreateGroupViewModel
import co.norrilin.culture.pegadaian.R

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared with the inner holders, which read it by adapter position both when binding and when
     * the close button is clicked.
     */
    private val items: MutableList<ItemHomeViewModel> = mutableListOf()
    private var hasMore = false
    /**
     * Only matters while items is empty, where it chooses the loading row over the empty row;
     * addItems sets it back to false.
     */
    private var loading = false
    private var listener: ViewListener? = null

    companion object {
        private const val TYPE_CONTENT = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_EMPTY = 0
    }

    /**
     * Appends to what is already shown rather than replacing it, then refreshes the whole list.
     */
    fun addItems(data: ArrayList<ItemHomeViewModel>) {
        items.addAll(data)
        hasMore = false
        loading = false
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHomeViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHomeViewHolder only ever returns BaseViewHolder subclasses.
        bindViewHolder(holder as BaseViewHolder, position)
    }

    /**
     * Once items has entries, every position is content. Example: no items and loading false gives
     * a count of 1 and type 0, so one EmptyViewHolder is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) {
            TYPE_CONTENT
        } else if (loading) {
            TYPE_LOADING
        } else {
            TYPE_EMPTY
        }
    }

    override fun getItemCount(): Int {
        // Reserves one row for the placeholder when items is empty.
        return if (items.isNotEmpty()) items.size else 1
    }

    fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun createHomeViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_CONTENT -> {
                val binding = V2ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HomeItemViewHolder(binding)
            }

            TYPE_LOADING -> {
                val binding = V2ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }

            TYPE_EMPTY -> {
                val binding = V2ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding)
            }

            else -> {
                val binding = V2ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding)
            }
        }
    }

    inner class HomeItemViewHolder(
            mBinding: V2ItemHomeBinding) : BaseViewHolder(mBinding.root) {
        private val binding: V2ItemHomeBinding = mBinding

        override fun bind(position: Int) {
            binding.viewModel = items[position]

            // Only the card at position 0 hands its container to the listener, and only when a
            // listener is present.
            if (position == 0) {
                listener?.listen(binding.container)
            }

            // Only create-group cards show and react to close; the drawable they carry picks which
            // dismissal flag is stored.
            binding.close.visibility = if (items[position].item is CreateGroupViewModel) View.VISIBLE else View.GONE
            binding.close.setOnClickListener {
                // Reads the item again at click time, using the position captured at bind time.
                val item = items[position].item
                if (item is CreateGroupViewModel) {
                    // The card is removed before the flag is written; the drawable on the item
                    // decides which flag is set.
                    removeItem(position)
                    if (item.image == R.drawable.ic_illustration_close_friends) {
                        dismissCloseFriends()
                    } else {
                        dismissSameProject()
                    }
                }
            }
            // Applies the new viewModel to the views now, during this bind, instead of on the next
            // frame.
            binding.executePendingBindings()
        }
    }

    fun dismissCloseFriends() {
        // Stores true under this key; the method only ever sets the flag and never clears it.
        Prefs.putBoolean("dismissCloseFriends", true)
    }

    fun dismissSameProject() {
        Prefs.putBoolean("dismissSameProject", true)
    }

    inner class EmptyViewHolder(
            mBinding: V2ItemEmptyBinding) : BaseViewHolder(mBinding.root) {
        override fun bind(position: Int) {
            StringProvider.getInstance()
        }
    }

    inner class LoadingViewHolder(
            mBinding: V2ItemLoadingBinding) : BaseViewHolder(mBinding.root) {
        override fun bind(position: Int) {
            // Nothing to bind
        }
    }

    /**
     * A full refresh rebinds every visible card, so the positions captured by close listeners
     * match the shortened list again.
     */
    private fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }
}
