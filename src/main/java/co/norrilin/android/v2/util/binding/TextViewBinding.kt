package co.norrilin.android.v2.util.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import co.norrilin.android.provider.StringProvider

object TextViewBinding {

    /**
     * The text is a string key: the view shows its label from StringProvider.
     */
    @JvmStatic
    @BindingAdapter("textKey")
    fun setText(textView: TextView, key: String?) {
        textView.text = if (key == null) null else StringProvider.getInstance().getString(key)
    }
}
