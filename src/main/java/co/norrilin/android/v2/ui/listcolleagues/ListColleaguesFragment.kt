/*
 * Hosts the colleagues list. onCreate registers this fragment as navigator of the injected view
 * model and as the adapter's callback. onViewCreated attaches the injected layout manager and
 * adapter to the RecyclerView and starts the first load. The adapter's onLoadMore and
 * onColleagueSelected come back here and are passed to the view model and to the host's Callback,
 * and the view model calls showLoadMore in return.
 */
package co.norrilin.android.v2.ui.listcolleagues

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.databinding.V2FragmentColleaguesBinding
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.listcolleagues.adapter.ListColleaguesAdapter
import co.norrilin.culture.pegadaian.R
import javax.inject.Inject

/**
 * The colleagues tab: everyone in the organisation, paged; a tap opens the person's profile
 * through the host's Callback.
 */
class ListColleaguesFragment : BaseFragment(), ListColleaguesNavigator, ListColleaguesAdapter.Callback {

    @Inject
    lateinit var viewModel: ListColleaguesViewModel

    @Inject
    lateinit var listColleaguesAdapter: ListColleaguesAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private var callback: Callback? = null

    interface Callback {
        fun openUserProfile(userId: Int)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getBaseViewModel(): BaseViewModel<*> = viewModel

    override fun getLayoutId(): Int = R.layout.v2_fragment_colleagues

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the injected members must already be set by then.
        viewModel.setNavigator(this)
        listColleaguesAdapter.setCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getViewDataBinding() as V2FragmentColleaguesBinding
        binding.rvColleagues.layoutManager = linearLayoutManager
        binding.rvColleagues.adapter = listColleaguesAdapter
        // Runs each time the view is created, so a recreated view reloads the first page.
        viewModel.fetchColleagues()
    }

    override fun onLoadMore() {
        viewModel.loadNextPage()
    }

    override fun showLoadMore(hasMore: Boolean) {
        listColleaguesAdapter.setHasMore(hasMore)
    }

    override fun onColleagueSelected(userId: Int) {
        // If no host callback is set, the tap does nothing.
        callback?.openUserProfile(userId)
    }

    companion object {
        fun newInstance(): ListColleaguesFragment {
            return ListColleaguesFragment()
        }
    }
}
