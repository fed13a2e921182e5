/*
 * Shows the user's completed learning history as a list, using an injected view model and adapter.
 * The fragment registers itself as the view model's navigator in onCreate. Once the view exists,
 * it attaches the adapter, subscribes to the view model's item LiveData and then starts the load.
 * Each published list goes back into the view model's setItems, and load failures return through
 * the navigator.
 */
package co.norrilin.android.v2.ui.user.profile.learninghistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import co.norrilin.android.BR
import co.norrilin.android.databinding.FragmentLearningHistoryBinding
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.ItemLearningHistoryViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.LearningHistoryAdapter
import co.norrilin.culture.pegadaian.R
import javax.inject.Inject

class LearningHistoryFragment : BaseFragment(),
    LearningHistoryNavigator {

    @Inject
    lateinit var learningHistoryViewModel: LearningHistoryViewModel


    @Inject
    lateinit var learningHistoryAdapter: LearningHistoryAdapter


    companion object {

        /**
         * The arguments are an empty Bundle, so the fragment takes no parameters.
         */
        fun newInstance() : LearningHistoryFragment {
            val fragment = LearningHistoryFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }

    }

    override fun getBaseViewModel(): BaseViewModel<*> {
        return learningHistoryViewModel
    }

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_learning_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before onViewCreated starts the load, gives the load's error branch a
        // target for getNavigator()?.onError.
        learningHistoryViewModel.setNavigator(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupRecyclerView()
        this.observeItems()
        this.learningHistoryViewModel.loadLearningHistory()
    }

    private fun setupRecyclerView() {
        // While the binding is null, the safe calls skip the assignment and the list gets no
        // adapter.
        val binding = getViewDataBinding() as FragmentLearningHistoryBinding?
        binding?.recyclerView?.adapter = learningHistoryAdapter
    }

    private fun observeItems() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view does not stack a second observer.
        learningHistoryViewModel.itemsLiveData.observe(viewLifecycleOwner,
            Observer<ArrayList<ItemLearningHistoryViewModel>> { learningHistoryViewModel.setItems(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
