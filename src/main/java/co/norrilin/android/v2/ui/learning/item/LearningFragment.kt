/*
 * Shows one list of learning plans, filtered by a state that newInstance puts in the fragment
 * arguments. Once the view exists, the injected adapter and layout manager are wired to the
 * RecyclerView. The view model then loads plans for that state, and each list it posts through
 * LiveData is copied into its observable item list. Picking a plan opens LearningDetailActivity.
 * When there are no plans, the view model calls showEmpty back through the navigator.
 */
package co.norrilin.android.v2.ui.learning.item

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.BR
import co.norrilin.android.R
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.learning.adapter.LearningAdapter
import co.norrilin.android.v2.ui.learning.detail.LearningDetailActivity
import javax.inject.Inject

class LearningFragment : BaseFragment(), LearningAdapter.Callback, LearningNavigator {

    @set:Inject
    internal lateinit var linearLayoutManager: LinearLayoutManager

    @set:Inject
    internal lateinit var learningAdapter: LearningAdapter

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning

    @set:Inject
    internal lateinit var viewModel: LearningViewModel

    val learningViewModel: LearningViewModel
        get() = viewModel

    override fun getBaseViewModel(): BaseViewModel<*> = learningViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment as navigator before any load starts, so the showEmpty calls from
        // loadLearningPlan have a target.
        learningViewModel.setNavigator(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvLearning).adapter = learningAdapter
        learningAdapter.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.rvLearning).apply {
            layoutManager = linearLayoutManager
        }
        setupRecyclerView()
        // Observes with the view as owner, so delivery follows the view lifecycle rather
        // than the fragment's.
        observeLearningItems()

        // Loads only when arguments exist; newInstance always sets them, so the state given there
        // is the filter sent to the data manager.
        arguments?.getString(EXTRA_STATE, "")?.let {
            learningViewModel.loadLearningPlan(it)
        }
    }

    private fun observeLearningItems() {
        // Each emitted list replaces learningItems, so a page whose view the pager makes again
        // does not list its plans twice.
        learningViewModel.getLearningItemsLiveData().observe(viewLifecycleOwner, Observer {
            learningViewModel.getLearningItems().clear()
            learningViewModel.getLearningItems().addAll(it)
        })
    }

    override fun onLearningSelected(id: Int, name: String, description: String?, endAt: String, startAt: String) {
        // Passes the fields straight on to LearningDetailActivity; start takes the id after
        // description, not first as in this callback.
        LearningDetailActivity.start(activity as Context, name, description, id, endAt, startAt)
    }

    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvLearning).adapter = learningAdapter
        requireView().findViewById<RecyclerView>(R.id.rvLearning).apply {
            layoutManager = linearLayoutManager
        }
        learningAdapter.setErrorState(true)
    }

    override fun onDestroyView() {
        // The injected manager outlives this view: the pager's next view of this page takes it.
        requireView().findViewById<RecyclerView>(R.id.rvLearning).layoutManager = null
        super.onDestroyView()
    }

    override fun showEmpty() {
        learningAdapter.showLoading()
    }

    companion object {
        private const val EXTRA_STATE = "extra_state"
        /**
         * Keeps the state in the arguments bundle, which the framework restores when it recreates
         * the fragment, unlike a constructor parameter.
         */
        fun newInstance(state: String): LearningFragment {
            val args = Bundle()
            val fragment = LearningFragment()
            args.putString(EXTRA_STATE, state)
            fragment.arguments = args
            return fragment
        }
    }
}
