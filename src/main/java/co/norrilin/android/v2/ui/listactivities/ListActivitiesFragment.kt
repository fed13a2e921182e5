/*
 * Shows the user's activity feed as a paged, vertical list and opens the matching detail screen
 * when an entry is tapped. On view creation it sets up the RecyclerView, observes the view model's
 * activity LiveData, initialises the view model and asks for the first fetch. Each non-null batch
 * that arrives is handed to addActivities. More pages are requested both from the adapter's
 * onLoadMore callback and from a scroll listener at the list's bottom. The view model calls back
 * through ListActivitiesNavigator to refresh, notify or clear the adapter and to turn markdown
 * into styled text.
 */
package co.norrilin.android.v2.ui.listactivities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2FragmentListActivitiesBinding
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity
import co.norrilin.android.ui.feeling.FeelingDetailActivity
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.ui.group.GroupMembersActivity
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity
import co.norrilin.android.ui.post.link.LinkDetailActivity
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity
import co.norrilin.android.ui.post.photo.PhotoDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.ui.post.video.VideoDetailActivity
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.listactivities.adapter.ListActivitiesAdapter
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity
import co.norrilin.culture.pegadaian.R
import `in`.uncod.android.bypass.Bypass
import javax.inject.Inject

class ListActivitiesFragment : BaseFragment(), ListActivitiesNavigator, ListActivitiesAdapter.Callback {

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var listActivitiesAdapter: ListActivitiesAdapter

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.v2_fragment_list_activities

    @Inject
    internal lateinit var viewModel: ListActivitiesViewModel

    val listActivitiesViewModel: ListActivitiesViewModel
        get() = viewModel

    override fun getBaseViewModel(): BaseViewModel<*> {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both links are set in onCreate, so they are in place before onViewCreated starts loading
        // and the view model or adapter calls back.
        listActivitiesViewModel.setNavigator(this)
        listActivitiesAdapter.setCallback(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up and the observer registered before initData and the first fetch. The
        // observer uses viewLifecycleOwner, which removes it when the view is destroyed, so a
        // recreated view holds only one.
        setupRecyclerView()
        observeActivities()
        listActivitiesViewModel.initData()
        refreshActivities()
    }

    override fun onLoadMore() {
        listActivitiesViewModel.loadNextPage()
    }

    override fun openActivityDetail(position: Int, type: String, id: Int, status: String?, isRead: Boolean) {
        // The entry is marked read before navigating, whatever its type, so a type not listed
        // below is still marked read but opens nothing.
        listActivitiesViewModel.markAsRead(position, isRead)

        when (type) {
            "attachment" -> startActivity(Intent(activity, FileDetailActivity::class.java).apply { putExtra("id", id) })
            "leaderboard" -> startActivity(Intent(activity, LeaderboardDetailActivity::class.java).apply { putExtra("id", id) })
            "thought" -> startActivity(Intent(activity, ThoughtDetailActivity::class.java).apply { putExtra("id", id) })
            "photos" -> startActivity(Intent(activity, MultiplePhotoDetailActivity::class.java).apply { putExtra("id", id) })
            "feeling" -> startActivity(Intent(activity, FeelingDetailActivity::class.java).apply { putExtra("id", id) })
            "link" -> startActivity(Intent(activity, LinkDetailActivity::class.java).apply { putExtra("id", id) })
            "poll" -> startActivity(Intent(activity, PollDetailActivity::class.java).apply { putExtra("id", id) })
            "user" -> this.startActivity(UserProfileV2Activity.newIntent(requireActivity(), id))
            "group" -> {
                // A pending group opens two screens at once. startActivities puts the members
                // screen, opened as owner, on top with the group detail beneath it, so Back
                // returns to the detail.
                if (status == "pending") {
                    val groupDetail = Intent(activity, GroupDetailActivity::class.java)
                    groupDetail.putExtra("EXTRA_GROUP_ID", id)

                    val groupMembers = Intent(activity, GroupMembersActivity::class.java)
                    groupMembers.putExtra("EXTRA_GROUP_ID", id)
                    groupMembers.putExtra("EXTRA_MEMBERSHIP_TYPE", "owner")

                    activity?.startActivities(arrayOf(groupDetail, groupMembers))
                } else {
                    val intent = Intent(activity, GroupDetailActivity::class.java)
                    intent.putExtra("EXTRA_GROUP_ID", id)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out)
                }
                // Applies the slide-up animation after either branch's launch.
                activity?.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out)
            }
            "photo" -> startActivity(Intent(activity, PhotoDetailActivity::class.java).apply { putExtra("id", id) })
            "video" -> startActivity(Intent(activity, VideoDetailActivity::class.java).apply { putExtra("id", id) })
            "recognition" -> startActivity(Intent(activity, RecognitionDetailActivity::class.java).apply { putExtra("id", id) })
            "group_recognition" -> startActivity(Intent(activity, RecognitionGroupDetailActivity::class.java).apply { putExtra("id", id) })
        }
    }

    private fun setupRecyclerView() {
        // The divider decoration below also reads this vertical orientation, so its lines separate
        // rows.
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        (getViewDataBinding() as V2FragmentListActivitiesBinding?)?.rvActivities?.layoutManager = linearLayoutManager
        (getViewDataBinding() as V2FragmentListActivitiesBinding?)?.rvActivities?.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = DividerItemDecoration((getViewDataBinding() as V2FragmentListActivitiesBinding?)?.rvActivities?.context, linearLayoutManager.orientation)
        (getViewDataBinding() as V2FragmentListActivitiesBinding?)?.rvActivities?.addItemDecoration(dividerItemDecoration)
        (getViewDataBinding() as V2FragmentListActivitiesBinding?)?.rvActivities?.adapter = listActivitiesAdapter

        (getViewDataBinding() as V2FragmentListActivitiesBinding?)?.rvActivities?.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list can move no further down, so a
                // next page is requested whenever the scroll state changes at the bottom. This is
                // a second trigger besides the adapter's onLoadMore.
                if (!recyclerView.canScrollVertically(1)) {
                    // next page load
                    listActivitiesViewModel.loadNextPage()
                }
            }
        })
    }

    private fun observeActivities() {
        listActivitiesViewModel.getActivitiesLiveData().observe(viewLifecycleOwner, Observer {
            // Null values are skipped; every other batch goes to addActivities, so how batches are
            // kept is up to the view model.
            if (it != null) {
                listActivitiesViewModel.addActivities(it)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.menu_activities, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the read-all action is handled here. Every item, handled or not, still goes on to
        // the superclass, whose result is returned.
        when (item?.itemId) {
            co.norrilin.android.R.id.action_read_all -> listActivitiesViewModel.readAllActivities()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Public, so a holder of this fragment can ask for a fresh fetch besides the one in
     * onViewCreated.
     */
    fun refreshActivities() {
        listActivitiesViewModel.fetchActivities()
    }

    override fun refreshAdapter() {
        listActivitiesAdapter.refresh()
    }

    override fun notifyAdapterChanged() {
        listActivitiesAdapter.notifyChanged()
    }

    override fun clearAdapterItems() {
        listActivitiesAdapter.clearItems()
    }

    override fun renderMarkdown(message: String): CharSequence {
        // Each call builds a new Bypass from the context and converts the markdown message into a
        // Spannable for display.
        val bypass = Bypass(context)
        return bypass.markdownToSpannable(message)
    }

    companion object {
        fun newInstance(): ListActivitiesFragment {
            return ListActivitiesFragment()
        }
    }

}
