/*
 * Shows the values of the user in its arguments as a vertical list. ValuesAdapter gets the user
 * and whether to group them. Both come from the arguments, so a recreated fragment shows the same
 * list.
 */
package co.norrilin.android.v2.ui.user.profile.values

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.databinding.V2FragmentValuesBinding
import co.norrilin.android.model.datamodel.UserDataModel

/**
 * The profile's values section, grouped under their parent values when the organization groups
 * them.
 */
class ValuesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = V2FragmentValuesBinding.inflate(inflater, container, false)
        val arguments = requireArguments()
        binding.rvValues.layoutManager = LinearLayoutManager(context)
        // A missing user becomes an empty UserDataModel. A missing flag reads as false, so the
        // list is flat.
        binding.rvValues.adapter = ValuesAdapter(arguments.getParcelable(EXTRA_USER) ?: UserDataModel(),
            arguments.getBoolean(EXTRA_GROUPED))
        return binding.root
    }

    companion object {
        private const val EXTRA_USER = "extra_user"
        private const val EXTRA_GROUPED = "extra_grouped"

        /**
         * Stores the user and the grouping flag in the arguments.
         */
        fun newInstance(user: UserDataModel, grouped: Boolean) = ValuesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_USER, user)
                putBoolean(EXTRA_GROUPED, grouped)
            }
        }
    }
}
