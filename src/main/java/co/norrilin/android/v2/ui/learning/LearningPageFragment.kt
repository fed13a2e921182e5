/*
 * Builds a tabbed pager of three LearningFragment pages, one per plan state, and links the
 * TabLayout to it so each tab takes its page title. STATES and TITLES are read by the same index,
 * so they must keep the same length and order.
 */
package co.norrilin.android.v2.ui.learning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import co.norrilin.android.databinding.V2FragmentLearningPageBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.learning.item.LearningFragment
import co.norrilin.culture.pegadaian.R

/**
 * The learning plans tab: one page of plans per state (ongoing, completed, expired), each a
 * LearningFragment.
 */
class LearningPageFragment : BaseFragment() {

    /**
     * Returns no view model; this fragment only hosts the pager.
     */
    override fun getBaseViewModel(): BaseViewModel<*>? = null

    override fun getLayoutId(): Int = R.layout.v2_fragment_learning_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewDataBinding as V2FragmentLearningPageBinding
        // The child fragment manager ties the pages to this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the others
        // stop at started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Called only when the pager has no fragment for that position yet, so a page's state
            // is fixed when the page is first made.
            override fun getItem(position: Int): Fragment = LearningFragment.newInstance(STATES[position])

            override fun getCount() = STATES.size

            // TITLES entries are keys looked up in StringProvider, not text shown as is.
            override fun getPageTitle(position: Int) = StringProvider.getInstance().getString(TITLES[position])
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        private val STATES = arrayOf("ongoing", "completed", "expired")
        private val TITLES = arrayOf("Ongoing", "Completed", "Expired")

        fun newInstance() = LearningPageFragment()
    }
}
