/*
 * A RecyclerView holder that its adapter fills by calling bind with the row position.
 */
package co.norrilin.android.v2.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(position: Int)
}
