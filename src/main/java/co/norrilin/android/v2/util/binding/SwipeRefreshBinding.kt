/*
 * Lets a layout bind a refresh listener to a SwipeRefreshLayout; the listener, null included, is
 * passed straight to the layout.
 */
package co.norrilin.android.v2.util.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object SwipeRefreshBinding {

    @JvmStatic
    @BindingAdapter("onRefreshListener")
    fun setOnRefreshListener(layout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) {
        layout.setOnRefreshListener(listener)
    }
}
