/*
 * Binds each suggested hashtag to its row layout and sends taps to the single Callback registered
 * with setCallback. The callback receives only a position, and the caller gets the item back with
 * getItem. Until a callback is set, taps do nothing.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemHashtagMentionBinding

/**
 * The hashtags suggested after "#"; a tap reports the row's position.
 */
class HashtagMentionAdapter : RecyclerView.Adapter<HashtagMentionAdapter.ViewHolder>() {

    private var items: MutableList<ItemHashtagMentionViewModel> = mutableListOf()
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setItems(items: MutableList<ItemHashtagMentionViewModel>) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up on the next
        // bind.
        this.items = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemHashtagMentionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        holder.binding.executePendingBindings()
        // adapterPosition is read when the tap happens, not when the row was bound, so the
        // reported position stays current after rows move.
        holder.binding.root.setOnClickListener { callback?.onHashtagMentionSelected(holder.adapterPosition) }
    }

    class ViewHolder(val binding: ItemHashtagMentionBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onHashtagMentionSelected(position: Int)
    }
}
