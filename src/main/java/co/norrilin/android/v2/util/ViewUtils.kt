package co.norrilin.android.v2.util

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.view.View

/**
 * Sizes and dialogs for the v2 screens.
 */
class ViewUtils {

    companion object {

        @JvmStatic
        fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        /**
         * A message with an OK button and, when cancel is given, a cancel button; each button
         * closes the dialog after its action.
         */
        @JvmStatic
        @JvmOverloads
        fun createDialog(context: Context, title: String, message: String, cancelable: Boolean, ok: String,
                         onOk: Runnable? = null, cancel: String? = null, onCancel: Runnable? = null): AlertDialog {
            return withButtons(AlertDialog.Builder(context).setTitle(title).setMessage(message),
                    cancelable, ok, onOk, cancel, onCancel)
        }

        /**
         * The same dialog around a view of the caller's.
         */
        @JvmStatic
        @JvmOverloads
        fun createCustomViewDialog(context: Context, view: View, title: String, cancelable: Boolean, ok: String,
                                   onOk: Runnable? = null, cancel: String? = null, onCancel: Runnable? = null): AlertDialog {
            return withButtons(AlertDialog.Builder(context).setTitle(title).setView(view),
                    cancelable, ok, onOk, cancel, onCancel)
        }

        private fun withButtons(builder: AlertDialog.Builder, cancelable: Boolean, ok: String, onOk: Runnable?,
                                cancel: String?, onCancel: Runnable?): AlertDialog {
            builder.setCancelable(cancelable)
                    .setPositiveButton(ok) { _, _ -> onOk?.run() }
            cancel?.let { builder.setNegativeButton(it) { _, _ -> onCancel?.run() } }
            return builder.create()
        }
    }
}
