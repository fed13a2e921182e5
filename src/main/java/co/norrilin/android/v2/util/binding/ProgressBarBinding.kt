/*
 * Sets a ProgressBar's progress from the progress attribute; on an EditText the same attribute
 * reaches EditTextBinding.
 */
package co.norrilin.android.v2.util.binding

import android.widget.ProgressBar
import androidx.databinding.BindingAdapter

object ProgressBarBinding {

    @JvmStatic
    @BindingAdapter("progress")
    fun setProgress(progressBar: ProgressBar, progress: Int) {
        progressBar.progress = progress
    }
}
