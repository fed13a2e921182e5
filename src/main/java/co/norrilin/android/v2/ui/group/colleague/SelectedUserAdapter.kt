/*
 * Shows the chosen members through data binding and reports a tap on one by its position, leaving
 * the removal itself to the callback.
 */
package co.norrilin.android.v2.ui.group.colleague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemUserSelectedBinding
import co.norrilin.android.v2.ui.feed.composer.ItemUserMentionViewModel

/**
 * The colleagues picked so far; a tap on one takes it out.
 */
class SelectedUserAdapter : RecyclerView.Adapter<SelectedUserAdapter.ViewHolder>() {

    private var items: List<ItemUserMentionViewModel> = emptyList()
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setItems(items: List<ItemUserMentionViewModel>) {
        // Holds the caller's list object, so it shows the very list the view model changes; each
        // change still needs this call to redraw.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemUserSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        holder.binding.executePendingBindings()
        // Reads the position at tap time, not the bound one, so after earlier removals the index
        // still matches the row's current place.
        holder.binding.root.setOnClickListener { callback?.onSelectedUserRemoved(holder.adapterPosition) }
    }

    class ViewHolder(val binding: ItemUserSelectedBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onSelectedUserRemoved(position: Int)
    }
}
