/*
 * Builds a flat list of rows once, from the user's values and parent values, and serves it to the
 * RecyclerView. Each row carries a view type and an item. The view type picks one of three
 * layouts, and the item is bound as that layout's viewModel variable.
 */
package co.norrilin.android.v2.ui.user.profile.values

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ItemKeyBehaviourBinding
import co.norrilin.android.databinding.V2ItemParentValuesBinding
import co.norrilin.android.databinding.V2ItemValuesBinding
import co.norrilin.android.model.datamodel.SkillDataModel
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * Values as rows; grouped, each group's row is followed by its key behaviours (the values whose
 * parent it is).
 */
class ValuesAdapter(user: co.norrilin.android.model.datamodel.UserDataModel, grouped: Boolean) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Pairs of view type and item, fixed once init has run.
     */
    private val rows = ArrayList<Pair<Int, SkillDataModel>>()

    init {
        if (grouped) {
            for (parent in user.parentValues) {
                rows.add(VIEW_TYPE_PARENT to parent)
                // Example: parents P and Q, with value a under P, b under Q and c under P, give
                // the rows P, a, c, Q, b. When grouped, a value whose parent matches none of the
                // parents is left out.
                user.values.filter { it.parent?.id == parent.id }.forEach { rows.add(VIEW_TYPE_KEY_BEHAVIOUR to it) }
            }
        } else {
            user.values.forEach { rows.add(VIEW_TYPE_VALUE to it) }
        }
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // VIEW_TYPE_VALUE falls to the else branch.
        return RowViewHolder(when (viewType) {
            VIEW_TYPE_PARENT -> V2ItemParentValuesBinding.inflate(inflater, parent, false)
            VIEW_TYPE_KEY_BEHAVIOUR -> V2ItemKeyBehaviourBinding.inflate(inflater, parent, false)
            else -> V2ItemValuesBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    inner class RowViewHolder(private val binding: ViewDataBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // The generic setVariable lets one holder bind all three layouts through the viewModel
            // variable.
            binding.setVariable(BR.viewModel, rows[position].second)
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val VIEW_TYPE_VALUE = 0
        private const val VIEW_TYPE_PARENT = 1
        private const val VIEW_TYPE_KEY_BEHAVIOUR = 2
    }
}
