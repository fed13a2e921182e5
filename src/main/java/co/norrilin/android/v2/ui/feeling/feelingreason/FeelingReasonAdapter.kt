/*
 * A list adapter for feeling reasons. setItems replaces the whole list, and each holder reads its
 * row from the adapter's own list by position, which is why the holder is an inner class. The
 * callback receives only the reason text, not the model.
 */
package co.norrilin.android.v2.ui.feeling.feelingreason

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.databinding.V2ItemFeelingReasonBinding
import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * One row per reason; a tap reports the reason's text.
 */
class FeelingReasonAdapter(private val callback: (String) -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * setItems copies the given data into this list, so later changes to the caller's list do not
     * show until setItems runs again.
     */
    private val items: MutableList<FeelingDataModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FeelingReasonViewHolder(V2ItemFeelingReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setItems(data: List<FeelingDataModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class FeelingReasonViewHolder(private val mBinding: V2ItemFeelingReasonBinding) : BaseViewHolder(mBinding.root) {

        /**
         * The click listener is set again on every bind, so a recycled row reports the reason it
         * now shows.
         */
        override fun bind(position: Int) {
            val reason = items[position].reason
            mBinding.reasonText.text = reason
            mBinding.root.setOnClickListener { callback(reason) }
        }
    }
}
