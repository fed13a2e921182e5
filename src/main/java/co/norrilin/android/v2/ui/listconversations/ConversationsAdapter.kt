/*
 * Shows a list of pairs, each holding a conversation and the metadata of the participant to
 * display, or null. setItems replaces the whole list and redraws it, and the row count and view
 * type then depend only on whether the list is empty. A row shows the participant's name and
 * avatar, and a tap hands the paired conversation to the Callback given at construction.
 */
package co.norrilin.android.v2.ui.listconversations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemConversationBinding
import co.norrilin.android.databinding.V2ItemConversationEmptyBinding
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.data.model.Metadata
import co.norrilin.android.v2.ui.base.BaseViewHolder
import co.norrilin.android.v2.util.binding.ImageViewBinding

/**
 * One row per conversation, named after its other participant; one empty row when there are none.
 */
class ConversationsAdapter(private val callback: Callback) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Each pair keeps the conversation to open beside the metadata to display, so a tap needs no
     * lookup.
     */
    private val items = ArrayList<Pair<Conversation, Metadata?>>()

    override fun getItemCount() = if (items.isNotEmpty()) items.size else 1

    /**
     * With items, every position is a conversation row; without any, position 0 is the empty row.
     */
    override fun getItemViewType(position: Int) = if (items.isNotEmpty()) VIEW_TYPE_ITEM else VIEW_TYPE_EMPTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) ConversationViewHolder(V2ItemConversationBinding.inflate(inflater, parent, false))
        else EmptyViewHolder(V2ItemConversationEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    fun setItems(data: List<Pair<Conversation, Metadata?>>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    interface Callback {
        fun onConversationSelected(conversation: Conversation)
    }

    inner class ConversationViewHolder(private val binding: V2ItemConversationBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val (conversation, participant) = items[position]
            // With a null participant the name is set to null, and the avatar gets a null url and
            // a null name.
            binding.name.text = participant?.displayName
            ImageViewBinding.setAvatar(binding.avatar, participant?.avatarUrl, participant?.displayName, null)
            binding.container.setOnClickListener { callback.onConversationSelected(conversation) }
        }
    }

    inner class EmptyViewHolder(binding: V2ItemConversationEmptyBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
        }
    }

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
