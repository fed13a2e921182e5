/*
 * Shows a list of strings in the platform's one-line row layout and reports the adapter position
 * of a tapped or long-pressed row to one listener. setItems replaces the whole list and redraws
 * every row. The listener can be set before or after the items, since each row reads it only when
 * clicked.
 */
package co.norrilin.android.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.ui.util.listener.RecyclerViewItemLongClickListener

/**
 * One row per period label. A tap or a long press on a row reports its position.
 */
class SelectProfileFilterRecyclerViewAdapter : RecyclerView.Adapter<SelectProfileFilterRecyclerViewAdapter.ViewHolder>() {

    private var items: ArrayList<String> = ArrayList()
    private var onItemLongClickListener: RecyclerViewItemLongClickListener? = null

    /**
     * Keeps the caller's list itself, not a copy, and notifyDataSetChanged rebinds all rows.
     */
    fun setItems(items: ArrayList<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnItemLongClickListener(listener: RecyclerViewItemLongClickListener) {
        onItemLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position]
        // A short tap goes to the same callback as a long press, so the listener sees both as one
        // action. adapterPosition is read at click time, so it follows moves made since binding;
        // RecyclerView gives NO_POSITION (-1) for a holder no longer in the adapter.
        holder.itemView.setOnClickListener { onItemLongClickListener?.onItemLongClick(holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick(holder.adapterPosition)
            // Returning true marks the long press as handled, so no tap is fired after it.
            true
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }
}
