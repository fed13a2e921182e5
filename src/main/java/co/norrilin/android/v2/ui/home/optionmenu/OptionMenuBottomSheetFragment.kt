/*
 * Shows a bottom sheet with a single option, whose text comes from StringProvider under the key
 * "Unhighlight". Tapping the option runs the Runnable given to newInstance and closes the sheet.
 * onStart asks the HomeNavigator passed to setCallback to stop the carousel's auto scroll, and
 * onDismiss asks it to start again, so setCallback must be called before the sheet shows for that
 * pairing to happen.
 */
package co.norrilin.android.v2.ui.home.optionmenu

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.norrilin.android.databinding.V2BsdfragmentOptionMenuBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.ui.home.HomeNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The option sheet of a highlighted post on the home tab. The highlight carousel stops while the
 * sheet is open and scrolls again once it closes.
 */
class OptionMenuBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set only through newInstance. If it is null, the option just dismisses the sheet.
     */
    private var onUnHighlight: Runnable? = null
    private var callback: HomeNavigator? = null

    fun setCallback(callback: HomeNavigator) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = V2BsdfragmentOptionMenuBinding.inflate(inflater, container, false)
        binding.optionUnhighlight.text = StringProvider.getInstance().getString("Unhighlight")
        binding.optionUnhighlight.setOnClickListener {
            onUnHighlight?.run()
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        callback?.stopAutoScroll()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.startAutoScroll()
    }

    companion object {
        /**
         * Use this rather than the constructor, which leaves onUnHighlight null.
         */
        fun newInstance(onUnHighlight: Runnable): OptionMenuBottomSheetFragment {
            val fragment = OptionMenuBottomSheetFragment()
            fragment.onUnHighlight = onUnHighlight
            return fragment
        }
    }
}
