/*
 * Runs the home screen: a grid of home items and a horizontal strip of highlights, both fed by an
 * injected HomeViewModel that calls back through HomeNavigator. onCreate gives the view model this
 * fragment and its activity, onViewCreated asks it to load data, and each onStart or reloadContent
 * reattaches adapters and layout managers and requests items and highlights again. Feed taps are
 * routed by feed type to a matching detail activity. The app bar offset reaches the view model
 * only while the fragment is resumed, and the options menu is built only after the view model
 * signals it.
 */
package co.norrilin.android.v2.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.R
import co.norrilin.android.analytics.AnalyticProvider
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity
import co.norrilin.android.ui.feed.PostTypeFeedActivity
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity
import co.norrilin.android.ui.post.link.LinkDetailActivity
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity
import co.norrilin.android.ui.post.photo.PhotoDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.ui.post.unknown.UnknownDetailActivity
import co.norrilin.android.ui.post.video.VideoDetailActivity
import co.norrilin.android.ui.search.SearchActivity
import co.norrilin.android.ui.selection.SelectGroupForRecognitionActivity
import co.norrilin.android.util.AppUtils
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter
import co.norrilin.android.v2.ui.home.adapter.HomeAdapter
import co.norrilin.android.v2.ui.listconversations.ListConversationsActivity
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.viewmodel.FeedViewModel
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.hawk.Hawk
import javax.inject.Inject
import kotlinx.android.synthetic.main.v2_fragment_home.*

class HomeFragment : BaseFragment(), HomeNavigator, HighlightAdapter.Callback,
    AppBarLayout.OnOffsetChangedListener {

    // Every list load, highlight update and option-menu build goes through this object, which
    // receives this fragment as navigator in onCreate.
    @Inject
    lateinit var viewModel: HomeViewModel
    @Inject
    lateinit var homeAdapter: HomeAdapter
    @Inject
    lateinit var highlightAdapter: HighlightAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    // Same type as linearLayoutManager; setupRecyclerViews turns it horizontal before rvHighlight
    // uses it.
    @Inject
    lateinit var horizontalLayoutManager: LinearLayoutManager
    // Lays out rvHome; its span count comes from how it is injected, not from this class.
    @Inject
    lateinit var gridLayoutManager: GridLayoutManager

    override fun getBaseViewModel(): BaseViewModel<*> = viewModel

    // The layout, menu and animations come from co.norrilin.culture.pegadaian.R, while menu item ids
    // come from co.norrilin.android.R.
    override fun getLayoutId(): Int = co.norrilin.culture.pegadaian.R.layout.v2_fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigator and activity are set before onViewCreated calls loadData, so the view model
        // has a target for its callbacks from the first load on.
        viewModel.setNavigator(this)
        viewModel.setActivity(activity)
        // Without this, onCreateOptionsMenu is never called and the home menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, while item and highlight loads run again on every onStart.
        viewModel.loadData()
    }

    override fun onStart() {
        super.onStart()
        // Rebinding on every start means that returning from a detail activity reloads home items
        // and highlights.
        setupRecyclerViews()
        observeHighlights()
    }

    // Repeats the onStart steps when a reload is asked for through HomeNavigator without a
    // lifecycle change.
    override fun reloadContent() {
        setupRecyclerViews()
        observeHighlights()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is attached only while the fragment
        // is resumed and is never added twice.
        appbar_layout.addOnOffsetChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        appbar_layout.removeOnOffsetChangedListener(this)
    }

    //region setup view
    private fun setupRecyclerViews() {
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // Each RecyclerView gets its own manager, because a layout manager can be attached to only
        // one RecyclerView at a time.
        rvHome.apply {
            layoutManager = gridLayoutManager
            adapter = homeAdapter
        }

        rvHighlight.apply {
            layoutManager = horizontalLayoutManager
            // The callback is set before the adapter is attached, so highlight taps reach
            // onHighlightClicked.
            highlightAdapter.setCallback(this@HomeFragment)
            adapter = highlightAdapter
        }

        // Both loads are requested after the adapters are bound, and again on every call of this
        // method.
        viewModel.loadHomeItems()
        viewModel.loadHighlights()
    }

    private fun observeHighlights() {
        // Clearing old observers first keeps repeated onStart calls from stacking observers, each
        // of which would call setHighlights again.
        viewModel.getHighlights().removeObservers(this)
        // Null emissions are ignored, and each non-null value is handed back to the view model.
        viewModel.getHighlights().observe(this, Observer { t ->
            t?.let { viewModel.setHighlights(it) }
        })
    }
    //endregion

    //region interface
    fun getPageType(): Int = 1

    // The parameter named viewModel shadows the fragment field here. Feed types map as follows: 0
    // thought, 1 photo, 2 link, 4 recognition, 5 poll, 6 leaderboard, 8 video, 9 file, 10
    // recognition group, 11 multiple photo and -1 unknown. Any other value, such as 3 or 7, opens
    // nothing. For example, feedType 8 reads viewModel.video and starts VideoDetailActivity with
    // its id, loved flag and this position.
    override fun openFeedDetail(position: Int, viewModel: FeedViewModel) {
        when (viewModel.feedType) {
            0 -> {
                // The safe calls mean a null post puts null id and loved extras instead of
                // throwing.
                val thoughtVM = viewModel.post
                startActivity(Intent(context, ThoughtDetailActivity::class.java).apply {
                    putExtra("id", thoughtVM?.id)
                    putExtra("loved", thoughtVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }
            1 -> {
                val photoVM = viewModel.media
                startActivity(Intent(context, PhotoDetailActivity::class.java).apply {
                    putExtra("id", photoVM?.id)
                    putExtra("loved", photoVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }
            2 -> {
                val linkVM = viewModel.link
                startActivity(Intent(context, LinkDetailActivity::class.java).apply {
                    putExtra("id", linkVM?.id)
                    putExtra("loved", linkVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }

            // Leaderboard and poll intents carry no loved extra.
            6 -> {
                val leaderboardVM = viewModel.leaderboard
                startActivity(Intent(context, LeaderboardDetailActivity::class.java).apply {
                    putExtra("id", leaderboardVM?.id)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }

            5 -> {
                val pollVM = viewModel.poll
                startActivity(Intent(context, PollDetailActivity::class.java).apply {
                    putExtra("id", pollVM?.id)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }

            4 -> {
                val recogVM = viewModel.recognition
                startActivity(Intent(context, RecognitionDetailActivity::class.java).apply {
                    putExtra("id", recogVM?.id)
                    putExtra("loved", recogVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }

            8 -> {
                val videoVM = viewModel.video
                startActivity(Intent(context, VideoDetailActivity::class.java).apply {
                    putExtra("id", videoVM?.id)
                    putExtra("loved", videoVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }

            9 -> {
                val fileVM = viewModel.file
                startActivity(Intent(context, FileDetailActivity::class.java).apply {
                    putExtra("id", fileVM?.id)
                    putExtra("loved", fileVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }
            10 -> {
                val recogGroupVM = viewModel.recognitionGroup
                startActivity(Intent(context, RecognitionGroupDetailActivity::class.java).apply {
                    putExtra("id", recogGroupVM?.id)
                    putExtra("loved", recogGroupVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }
            -1 -> {
                // The extras are the same as in the other cases; their order does not affect the
                // Intent.
                val unknwonVM = viewModel.unknown
                startActivity(Intent(context, UnknownDetailActivity::class.java).apply {
                    putExtra("id", unknwonVM?.id)
                    putExtra("loved", unknwonVM?.isLoved)
                    putExtra("isFromSavedPostList", false)
                    putExtra("position", position)
                })
            }
            11 -> {
                val mVM = viewModel.multipleMedia
                startActivity(Intent(context, MultiplePhotoDetailActivity::class.java).apply {
                    putExtra("id", mVM?.id)
                    putExtra("loved", mVM?.isLoved)
                    putExtra("position", position)
                    putExtra("isFromSavedPostList", false)
                })
            }
        }
    }

    // A click is tracked only when postId is present. The new-item flag is true only when isViewed
    // is false, so a null isViewed is treated as not new. For example, isViewed false with postId
    // 12 tracks true and marks 12 viewed, while isViewed null tracks false and marks nothing.
    override fun onHighlightClicked(
        postType: String,
        postId: Int?,
        label: String?,
        detail: String?,
        isViewed: Boolean?
    ) {
        postId?.let { AnalyticProvider.trackHighlightClicked(postType, it, label, detail, isViewed == false, "highlight") }
        if (isViewed == false)
            postId?.let { viewModel.markHighlightViewed(it) }
    }

    // Opens the post-type feed filtered to type 3 with a localized title and slides it in from the
    // bottom; the transition is applied only while an activity is attached.
    override fun openFeelingFeed() {
        AnalyticProvider.trackPostTypeFeed("Feeling")
        val feelingFeedIntent = Intent(context, PostTypeFeedActivity::class.java)
        feelingFeedIntent.putExtra("EXTRA_POST_TYPE", 3)
        feelingFeedIntent.putExtra("EXTRA_TITLE", StringProvider.getInstance().getString("Feeling"))
        startActivity(feelingFeedIntent)
        activity?.overridePendingTransition(
            co.norrilin.culture.pegadaian.R.anim.slide_in_from_bottom,
            co.norrilin.culture.pegadaian.R.anim.slide_down_out
        )
    }

    // Same pattern as openFeelingFeed, with post type 4.
    override fun openRecognitionFeed() {
        AnalyticProvider.trackPostTypeFeed("Recognition")
        val recognitionFeedIntent = Intent(context, PostTypeFeedActivity::class.java)
        recognitionFeedIntent.putExtra(
            "EXTRA_POST_TYPE",
            4
        )
        recognitionFeedIntent.putExtra("EXTRA_TITLE", StringProvider.getInstance().getString("Recognition"))
        startActivity(recognitionFeedIntent)
        activity?.overridePendingTransition(
            co.norrilin.culture.pegadaian.R.anim.slide_in_from_bottom,
            co.norrilin.culture.pegadaian.R.anim.slide_down_out
        )
    }

    // Same pattern as openFeelingFeed, with post type 5.
    override fun openSurveyFeed() {
        AnalyticProvider.trackPostTypeFeed("Survey")
        val surveyFeedIntent = Intent(context, PostTypeFeedActivity::class.java)
        surveyFeedIntent.putExtra("EXTRA_POST_TYPE", 5)
        surveyFeedIntent.putExtra("EXTRA_TITLE", StringProvider.getInstance().getString("Survey"))
        startActivity(surveyFeedIntent)
        activity?.overridePendingTransition(
            co.norrilin.culture.pegadaian.R.anim.slide_in_from_bottom,
            co.norrilin.culture.pegadaian.R.anim.slide_down_out
        )
    }

    override fun openSelectGroupForRecognition() {
        val recognitionIntent = Intent(context, SelectGroupForRecognitionActivity::class.java)
        // Tags this launch as coming from the categories section.
        recognitionIntent.putExtra("EXTRA_RECOGNITION_SOURCE", "categories section")
        startActivity(recognitionIntent)
    }

    // The bottom sheet built by the view model reports back to this fragment and is shown on the
    // activity's fragment manager; requireActivity throws if the fragment is detached.
    override fun showOptionMenu(feedModel: FeedViewModel) {
        val bsd = viewModel.createOptionMenu(feedModel)
        bsd.setCallback(this)
        bsd.show(requireActivity().supportFragmentManager, "DialogFragment")
    }

    // The highlight adapter owns the scrolling, and these two methods only pass the request on.
    override fun startAutoScroll() {
        highlightAdapter.startAutoScroll()
    }

    override fun stopAutoScroll() {
        highlightAdapter.stopAutoScroll()
    }

    override fun openGroupVisibility() {
        startActivity(
            context?.let { GroupVisibilityActivity.newIntent(it, false) }
        )
    }

    @SuppressLint("CheckResult")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only once getShowOptionsMenu emits true, not when this method is
        // called.
        viewModel.getShowOptionsMenu().removeObservers(this)
        // Old observers are removed first because this method can run again each time the menu is
        // recreated, and a stale observer would keep acting on an old menu.
        viewModel.getShowOptionsMenu().observe(this, Observer { showMenu ->
            if (showMenu == true) {
                // Inflates only when action_goal is absent, so repeated true emissions do not add
                // duplicate items.
                if (menu.findItem(R.id.action_goal) == null)
                    inflater.inflate(co.norrilin.culture.pegadaian.R.menu.home, menu)
                val goalIcon = menu.findItem(R.id.action_goal)
                val messagesIcon = menu.findItem(R.id.action_chat)
                if ((PrefShareUtil.getOrgName() == "cimbniaga" || PrefShareUtil.getOrgName() == "asri") && goalIcon != null) {
                    goalIcon.isVisible = false
                }
                // The feature config is read from Hawk under feature_config. Goal visibility
                // follows button_to_performance and chat visibility follows chatting.
                val config: AboutUsDataModel.FeatureConfig = Hawk.get("feature_config")
                if (goalIcon != null) {
                    goalIcon.isVisible = config.button_to_performance
                }

                if (messagesIcon != null) {
                    messagesIcon.isVisible = config.chatting
                }
                super.onCreateOptionsMenu(menu, inflater)
            }
        })

    }

    // Each handled item still falls through to the base handler, and that handler's result is
    // returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_goal -> {
                AnalyticProvider.trackGoalClicked()
                // Needs an attached context, because context!! throws otherwise.
                AppUtils.openModule(context!!, "create_goal")
            }
            R.id.action_chat -> {
                val intent = context?.let { ListConversationsActivity.newIntent(it) }
                startActivity(intent)
            }
            R.id.action_search -> {
                val searchIntent = Intent(activity, SearchActivity::class.java)
                startActivity(searchIntent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // An offset of 0 means the app bar is fully expanded; any scroll away from it, such as -40,
    // stores false.
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        viewModel.getAppBarExpanded().set((verticalOffset == 0))
    }
    //endregion

    companion object {
        /**
         * Always sets an empty arguments bundle.
         */
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    // Detaches the injected layout managers before the views go away, so the same managers can be
    // attached again to the RecyclerViews of a new view.
    override fun onDestroyView() {
        rvHome.layoutManager = null
        rvHighlight.layoutManager = null
        super.onDestroyView()
    }
}
