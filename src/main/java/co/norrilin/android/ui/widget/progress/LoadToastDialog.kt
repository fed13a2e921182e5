package co.norrilin.android.ui.widget.progress

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import co.norrilin.culture.pegadaian.R

/**
 * A small "working…" toast-like dialog: a spinner and a message, ending with a success or an
 * error mark that closes the dialog after a moment.
 */
class LoadToastDialog private constructor(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loadtoast)
        setCancelable(false)
        findViewById<TextView>(R.id.load_toast_text).text = message
    }

    /**
     * Shows the success mark, then closes and runs the runnable.
     */
    fun success(runnable: Runnable) {
        finish(R.drawable.ic_load_toast_success, runnable)
    }

    fun showSuccess(runnable: Runnable) {
        success(runnable)
    }

    fun showError() {
        finish(R.drawable.ic_load_toast_error, null)
    }

    private fun finish(mark: Int, runnable: Runnable?) {
        findViewById<ProgressBar>(R.id.load_toast_progress).visibility = View.GONE
        findViewById<ImageView>(R.id.load_toast_mark).apply {
            setImageResource(mark)
            visibility = View.VISIBLE
            postDelayed({
                dismiss()
                runnable?.run()
            }, FINISH_DELAY_MS)
        }
    }

    companion object {
        private const val FINISH_DELAY_MS = 800L

        @JvmStatic
        fun create(context: Context, message: String): LoadToastDialog = LoadToastDialog(context, message)
    }
}
