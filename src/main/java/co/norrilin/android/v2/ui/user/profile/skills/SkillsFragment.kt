/*
 * Shows the skills of the user in its arguments as a vertical list through SkillsAdapter.
 * newInstance stores the user there, so a recreated fragment rebuilds the same list.
 */
package co.norrilin.android.v2.ui.user.profile.skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.databinding.V2FragmentSkillsBinding
import co.norrilin.android.model.datamodel.UserDataModel

/**
 * The profile's skills section.
 */
class SkillsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = V2FragmentSkillsBinding.inflate(inflater, container, false)
        // A missing user argument falls back to an empty UserDataModel.
        val user = requireArguments().getParcelable(EXTRA_USER) ?: UserDataModel()
        binding.rvSkills.layoutManager = LinearLayoutManager(context)
        binding.rvSkills.adapter = SkillsAdapter(user.skills)
        return binding.root
    }

    companion object {
        private const val EXTRA_USER = "extra_user"

        /**
         * The user is stored as a Parcelable under EXTRA_USER.
         */
        fun newInstance(user: UserDataModel) = SkillsFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_USER, user) }
        }
    }
}
