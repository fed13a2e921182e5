/*
 * Lists a user's skills in a RecyclerView and binds each skill item straight into its row layout.
 * An empty list gets a single placeholder row instead.
 */
package co.norrilin.android.v2.ui.user.profile.skills

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemSkillsBinding
import co.norrilin.android.databinding.V2ItemSkillsEmptyBinding
import co.norrilin.android.model.datamodel.SkillDataModel
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * One row per skill; one empty row when there are none.
 */
class SkillsAdapter(private val skills: List<SkillDataModel>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Zero skills still give one row, the empty one; three skills give three rows.
     */
    override fun getItemCount() = if (skills.isNotEmpty()) skills.size else 1

    /**
     * The type depends only on whether the list is empty, never on the position.
     */
    override fun getItemViewType(position: Int) = if (skills.isNotEmpty()) VIEW_TYPE_ITEM else VIEW_TYPE_EMPTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) SkillViewHolder(V2ItemSkillsBinding.inflate(inflater, parent, false))
        else EmptyViewHolder(V2ItemSkillsEmptyBinding.inflate(inflater, parent, false))
    }

    /**
     * Each holder binds itself from the position it is given.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    inner class SkillViewHolder(private val binding: V2ItemSkillsBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // The skill item itself serves as the row's view model.
            binding.setViewModel(skills[position])
            binding.executePendingBindings()
        }
    }

    inner class EmptyViewHolder(binding: V2ItemSkillsEmptyBinding) : BaseViewHolder(binding.root) {
        /**
         * The empty row's layout needs no data.
         */
        override fun bind(position: Int) {
        }
    }

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
