/*
 * Binds each suggested member to its row layout and sends taps to the single Callback registered
 * with setCallback. The callback receives only a position, and the caller gets the member back
 * with getItem. Until a callback is set, taps do nothing.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemUserMentionBinding

/**
 * The members suggested for an "@" mention; a tap reports the row's position.
 */
class UserMentionAdapter : RecyclerView.Adapter<UserMentionAdapter.ViewHolder>() {

    private var items: MutableList<ItemUserMentionViewModel> = mutableListOf()
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setItems(items: MutableList<ItemUserMentionViewModel>) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up on the next
        // bind.
        this.items = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemUserMentionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        holder.binding.executePendingBindings()
        // adapterPosition is read when the tap happens, so the position stays current if rows have
        // moved since binding.
        holder.binding.root.setOnClickListener { callback?.onUserMentionSelected(holder.adapterPosition) }
    }

    class ViewHolder(val binding: ItemUserMentionBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onUserMentionSelected(position: Int)
    }
}
