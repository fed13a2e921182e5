/*
 * Binds each group to a row layout through data binding and reports taps through a Callback set
 * after construction.
 */
package co.norrilin.android.v2.ui.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemGroupBinding
import co.norrilin.android.model.datamodel.GroupDataModel

/**
 * The groups to choose from; a tap reports the group.
 */
class SelectGroupV2Adapter : RecyclerView.Adapter<SelectGroupV2Adapter.ViewHolder>() {

    private var items: List<GroupDataModel> = emptyList()
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setItems(items: List<GroupDataModel>) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(V2ItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = items[position]
        holder.binding.setViewModel(group)
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous group.
        holder.binding.executePendingBindings()
        // With no callback set yet, a tap does nothing.
        holder.binding.root.setOnClickListener { callback?.onGroupSelected(group) }
    }

    class ViewHolder(val binding: V2ItemGroupBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onGroupSelected(group: GroupDataModel)
    }
}
