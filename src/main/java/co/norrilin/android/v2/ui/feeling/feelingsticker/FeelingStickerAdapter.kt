/*
 * A grid adapter for stickers. setItems replaces the list, and each holder reads its sticker from
 * the adapter by position. A tap hands the whole sticker model to the callback, whose id is then
 * used for the post.
 */
package co.norrilin.android.v2.ui.feeling.feelingsticker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.databinding.V2ItemFeelingStickerBinding
import co.norrilin.android.model.datamodel.PictureDataModel
import co.norrilin.android.v2.ui.base.BaseViewHolder
import co.norrilin.culture.pegadaian.R

import com.squareup.picasso.Picasso

/**
 * One cell per sticker, its picture loaded by Picasso; a tap reports the sticker.
 */
class FeelingStickerAdapter(private val callback: (PictureDataModel) -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replaced as a whole by setItems, which copies the given data.
     */
    private val items: MutableList<PictureDataModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FeelingStickerViewHolder(V2ItemFeelingStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setItems(data: List<PictureDataModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class FeelingStickerViewHolder(private val mBinding: V2ItemFeelingStickerBinding) : BaseViewHolder(mBinding.root) {

        override fun bind(position: Int) {
            val sticker = items[position]
            // A sticker with an empty secureUrl shows the placeholder circle directly, because
            // Picasso rejects an empty path.
            if (sticker.secureUrl.isNotEmpty()) {
                // The same circle shows while the picture downloads.
                Picasso.get().load(sticker.secureUrl).placeholder(R.drawable.h2a_circle).into(mBinding.stickerImage)
            } else {
                mBinding.stickerImage.setImageResource(R.drawable.h2a_circle)
            }
            // The listener is set again on every bind, so a recycled cell reports the sticker it
            // now shows.
            mBinding.root.setOnClickListener { callback(sticker) }
        }
    }
}
