package co.norrilin.android.v2.util.binding

import android.widget.EditText
import androidx.databinding.BindingAdapter
import co.norrilin.android.provider.StringProvider

object EditTextBinding {

    @JvmStatic
    @BindingAdapter("hintKey")
    fun setHint(editText: EditText, key: String?) {
        editText.hint = if (key == null) null else StringProvider.getInstance().getString(key)
    }

    /**
     * The text cannot be edited while an upload is under way (progress between 1 and 99).
     */
    @JvmStatic
    @BindingAdapter("progress")
    fun setProgress(editText: EditText, progress: Int) {
        editText.isEnabled = progress <= 0 || progress >= 100
    }
}
