/*
 * Lists one question's options from a fixed list and reports a tapped option to the onSelected
 * function given at construction.
 */
package co.norrilin.android.v2.ui.popupquiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemPopupQuizOptionBinding
import co.norrilin.android.model.datamodel.PollOptionDataModel
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * The options of one question; only the first tap counts.
 */
class PopupQuizOptionAdapter(
    private val options: List<PollOptionDataModel>,
    private val onSelected: (PollOptionDataModel) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * One flag for the whole adapter, so after the first tap every row ignores taps for as long as
     * this adapter lives.
     */
    private var answered = false

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        OptionViewHolder(ItemPopupQuizOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    inner class OptionViewHolder(private val binding: ItemPopupQuizOptionBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            // executePendingBindings applies the option at once, so a recycled row shows no stale
            // text.
            binding.setViewModel(options[position])
            binding.executePendingBindings()
            binding.container.setOnClickListener {
                if (!answered) {
                    answered = true
                    // Sets the tapped view's selected state, the only visual mark of the choice
                    // made here.
                    it.isSelected = true
                    onSelected(options[position])
                }
            }
        }
    }
}
