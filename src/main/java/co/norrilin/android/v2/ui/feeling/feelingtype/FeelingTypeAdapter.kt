/*
 * Shows a list of feelings as rows of a colour swatch and a title, and passes the tapped feeling
 * to the callback given at construction. setItems replaces the whole list and redraws it.
 * onBindViewHolder only hands the position to the row's bind, which reads the feeling from the
 * adapter's own list; the holder is an inner class so it can reach that list and the callback.
 */
package co.norrilin.android.v2.ui.feeling.feelingtype

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.databinding.V2ItemFeelingTypeBinding
import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.v2.ui.base.BaseViewHolder

/**
 * One row per feeling: its colour and its title. A tap reports the feeling.
 */
class FeelingTypeAdapter(private val callback: (FeelingDataModel) -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Owned by the adapter: setItems copies the given elements in, so later changes to the
     * caller's list don't reach the rows until setItems runs again.
     */
    private val items: MutableList<FeelingDataModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FeelingTypeViewHolder(V2ItemFeelingTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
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

    inner class FeelingTypeViewHolder(private val mBinding: V2ItemFeelingTypeBinding) : BaseViewHolder(mBinding.root) {

        override fun bind(position: Int) {
            val feeling = items[position]
            mBinding.titleText.text = feeling.title
            // A colour the server leaves empty or malformed keeps the placeholder grey.
            try {
                ViewCompat.setBackgroundTintList(mBinding.colorView, ColorStateList.valueOf(Color.parseColor(feeling.color)))
            } catch (e: IllegalArgumentException) {
                // Clearing the tint matters because rows are recycled; without it, a row with a
                // bad colour would keep the colour of the feeling it showed before.
                ViewCompat.setBackgroundTintList(mBinding.colorView, null)
            } catch (e: StringIndexOutOfBoundsException) {
                ViewCompat.setBackgroundTintList(mBinding.colorView, null)
            }
            // Set on every bind so a recycled row reports the feeling it shows now, not an earlier
            // one.
            mBinding.root.setOnClickListener { callback(feeling) }
        }
    }
}
