/*
 * Builds a confirm dialog from four strings that newInstance stores as fragment arguments and
 * onCreateView reads back, so the texts survive recreation. The callback lives only in a field, so
 * a recreated dialog has none until setCallback runs again. The positive button calls
 * onJoinGroupConfirmed and then dismisses. Both buttons dismiss, and onDismiss then calls
 * onDialogDismissed, so a confirm produces two calls in that order.
 */
package co.norrilin.android.v2.ui.feed.dialogjoingroup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.norrilin.android.databinding.V2DialogFragmentBinding

/**
 * A confirm dialog: title, message and two buttons. The positive button confirms; either button
 * closes it, and every close reports a dismissal.
 */
class DialogFragment : androidx.fragment.app.DialogFragment() {

    private var callback: Callback? = null

    interface Callback {
        fun onJoinGroupConfirmed()
        fun onDialogDismissed()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = V2DialogFragmentBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was created without arguments, that is, not
        // through newInstance.
        val args = requireArguments()
        binding.title.text = args.getString(ARG_TITLE)
        binding.message.text = args.getString(ARG_MESSAGE)
        binding.buttonPositive.text = args.getString(ARG_POSITIVE)
        binding.buttonNegative.text = args.getString(ARG_NEGATIVE)
        binding.buttonPositive.setOnClickListener {
            // Confirming comes before dismiss, so onJoinGroupConfirmed always precedes
            // onDialogDismissed.
            callback?.onJoinGroupConfirmed()
            dismiss()
        }
        // The negative button only dismisses, so the callback hears nothing but onDialogDismissed.
        binding.buttonNegative.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Runs on any dismissal, including a cancel, not only on button taps.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDialogDismissed()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        /**
         * The texts go into arguments rather than constructor parameters because the framework
         * recreates fragments through the empty constructor.
         */
        fun newInstance(title: String, message: String, positive: String, negative: String): DialogFragment {
            val fragment = DialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positive)
                putString(ARG_NEGATIVE, negative)
            }
            return fragment
        }
    }
}
