/*
 * Keeps its own copy of the messages, which setItems replaces as a whole. Each message gets one of
 * two row layouts, chosen by the isMine function the screen supplies. Both layouts bind into the
 * same MessageViewHolder. That holder reads the item when bound and shows its body and its update
 * time as HH:mm.
 */
package co.norrilin.android.v2.ui.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemConversationMessageLeftBinding
import co.norrilin.android.databinding.V2ItemConversationMessageRightBinding
import co.norrilin.android.util.DateUtil
import co.norrilin.android.v2.data.model.Message
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * The other person's messages on the left, the user's own on the right, each with its time.
 */
class MessagesAdapter(private val isMine: (Message) -> Boolean) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A copy, so changes to the caller's list are not seen until setItems runs again.
     */
    private val items = ArrayList<Message>()

    override fun getItemCount() = items.size

    /**
     * When isMine returns true the right-hand layout is used; otherwise the left-hand one.
     */
    override fun getItemViewType(position: Int) = if (isMine(items[position])) VIEW_TYPE_RIGHT else VIEW_TYPE_LEFT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_RIGHT) {
            val binding = V2ItemConversationMessageRightBinding.inflate(inflater, parent, false)
            // Both bindings expose body and time views, so one holder class serves both layouts.
            MessageViewHolder(binding.root, binding.body, binding.time)
        } else {
            val binding = V2ItemConversationMessageLeftBinding.inflate(inflater, parent, false)
            MessageViewHolder(binding.root, binding.body, binding.time)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    fun setItems(data: List<Message>) {
        items.clear()
        items.addAll(data)
        // Redraws every row; there is no per-item diff.
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can read the adapter's items by position.
     */
    inner class MessageViewHolder(view: android.view.View, private val body: TextView, private val time: TextView) :
        BaseViewHolder(view) {
        override fun bind(position: Int) {
            body.text = items[position].body
            // If parse returns null for updatedAt, the time view is left empty; otherwise, for
            // example, 14:05 shows as "14:05".
            time.text = DateUtil.parse(items[position].updatedAt)?.let { DateUtil.format(it, "HH:mm") }
        }
    }

    companion object {
        private const val VIEW_TYPE_LEFT = 0
        private const val VIEW_TYPE_RIGHT = 1
    }
}
