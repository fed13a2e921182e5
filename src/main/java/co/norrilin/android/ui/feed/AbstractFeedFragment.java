package co.norrilin.android.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.android.databinding.FragmentFeedBinding;
import co.norrilin.android.listener.ApiListener;
import co.norrilin.android.modelhandler.group.GeneralFeedModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity;
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity;
import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.ui.feeling.FeelingDetailActivity;
import co.norrilin.android.ui.poll.PollDetailActivity;
import co.norrilin.android.ui.post.file.FileDetailActivity;
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity;
import co.norrilin.android.ui.post.link.LinkDetailActivity;
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity;
import co.norrilin.android.ui.post.photo.PhotoDetailActivity;
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity;
import co.norrilin.android.ui.post.unknown.UnknownDetailActivity;
import co.norrilin.android.ui.post.video.VideoDetailActivity;
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.culture.pegadaian.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * A feed list with pull-to-refresh, filled by a TimelineViewModel. Subclasses set the filters in
 * onCreate and may override refreshFeed or loadFeed; the list loads once the view exists and again
 * on each pull. A row tap opens the post's detail screen; its love button loves the post.
 */
public abstract class AbstractFeedFragment extends Fragment {

    protected TimelineViewModel timeLineViewModel;
    protected GeneralFeedModelHandler feedModelHandler;
    protected FeedHandler feedHandler = new FeedHandler();
    protected HighlightAdapter adapter;
    protected FeedListAdapter feedAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected int groupId;
    protected String groupName;
    protected boolean popular;
    protected String postType;
    protected boolean withoutFeeling;
    protected String membershipStatus;
    protected String hashtagName;
    protected int employeeId;
    protected String labelIds;
    protected boolean hasNextPage = true;
    protected int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        groupId = args.getInt("groupId", -1);
        groupName = args.getString("groupName");
        popular = args.getBoolean("ARG_IS_POPULAR");
        postType = args.getString("postType");
        membershipStatus = args.getString("ARG_MEMBERSHIP_STATUS");
        hashtagName = args.getString("hashtagName");
        employeeId = args.getInt("employeeId");
        labelIds = args.getString("labelIds");
        timeLineViewModel = new TimelineViewModel();
        feedModelHandler = new GeneralFeedModelHandler(getContext());
        adapter = new HighlightAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFeedBinding binding = FragmentFeedBinding.inflate(inflater, container, false);
        mSwipeRefreshLayout = binding.swipeRefreshLayout;
        feedAdapter = new FeedListAdapter(getActivity(), 1, adapter);
        feedAdapter.setOnActionClickListener(this::onAction);
        feedAdapter.setOnVoteListener(this::vote);
        feedAdapter.setOnEndorseListener((id, view, viewCount) -> FeedProvider.getInstance(getContext()).viewPost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> feedAdapter.recordViewCount(id, view, viewCount), Throwable::printStackTrace));
        feedAdapter.setOnHashtagClickListener((widget, hashtag) -> startActivity(
                new Intent(getActivity(), HashtagFeedActivity.class).putExtra("EXTRA_HASHTAG_NAME", hashtag)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(feedAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 0;
            hasNextPage = true;
            refreshFeed(true);
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After onViewCreated, so the filters a subclass sets there are in the first request.
        feedAdapter.showLoading();
        refreshFeed(false);
    }

    protected void refreshFeed(boolean stateChanged) {
        loadFeed(stateChanged);
    }

    protected void loadFeed(boolean isUpdateFromComposer) {
        mSwipeRefreshLayout.setRefreshing(false);
        timeLineViewModel.refreshTimeline(getContext(), () -> showFeed(timeLineViewModel.getFeed(), true));
    }

    /**
     * Shows the fetched page in place of the list. The adapter draws its highlight strip in the
     * first slot, so a placeholder stands there ahead of the posts.
     */
    protected void showFeed(ArrayList<FeedViewModel> feeds, boolean replace) {
        if (!isAdded()) return;
        if (replace) feedAdapter.clearItems();
        currentPage = timeLineViewModel.getPage();
        hasNextPage = false;
        if (feeds.isEmpty() && feedAdapter.getItems().isEmpty()) {
            feedAdapter.removeAllItems();
            feedAdapter.showEmpty();
            return;
        }
        ArrayList<FeedViewModel> items = new ArrayList<>();
        if (feedAdapter.getItems().isEmpty()) items.add(new FeedViewModel());
        items.addAll(feeds);
        feedAdapter.appendItems(items);
        feedAdapter.showAllLoaded();
    }

    public void onFeedModelReady(FeedViewModel viewModel) {
    }

    protected void onLabelSelected(LabelSelected labelSelected) {
        Intent intent = new Intent(getActivity(), LabelFeedActivity.class);
        intent.putExtra("EXTRA_LABEL_SELECTED", labelSelected);
        startActivity(intent);
    }

    /**
     * The love button loves or unloves the post in place; any other tap opens the post.
     */
    private void onAction(View v, int position, int viewType) {
        FeedViewModel feed = feedAdapter.getItem(position);
        if (feed == null) return;
        if (v.getId() == R.id.love_button) {
            boolean loved = !isLoved(feed.getIdAsString(), viewType);
            setLoved(feed.getIdAsString(), viewType, loved);
            feedAdapter.refreshItem(position);
            (loved ? feedModelHandler.loveItem(feed.getFeedId(), "feed", groupName, "feed")
                    : feedModelHandler.unloveItem(feed.getFeedId(), "feed", groupName, "feed"))
                    .subscribe(o -> { }, Throwable::printStackTrace);
        } else {
            openDetail(feed, position, viewType);
        }
    }

    private boolean isLoved(String id, int viewType) {
        switch (viewType) {
            case 1: return feedAdapter.isPhotoLoved(id);
            case 2: return feedAdapter.isLinkLoved(id);
            case 4: return feedAdapter.isRecognitionLoved(id);
            case 8: return feedAdapter.isVideoLoved(id);
            case 10: return feedAdapter.isRecognitionGroupLoved(id);
            case 11: return feedAdapter.isMultipleMediaLoved(id);
            case -1: return feedAdapter.isUnknownLoved(id);
            default: return feedAdapter.isPostLoved(id);
        }
    }

    private void setLoved(String id, int viewType, boolean loved) {
        switch (viewType) {
            case 1: feedAdapter.setPhotoLoved(id, loved); break;
            case 2: feedAdapter.setLinkLoved(id, loved); break;
            case 4: feedAdapter.setRecognitionLoved(id, loved); break;
            case 8: feedAdapter.setVideoLoved(id, loved); break;
            case 10: feedAdapter.setRecognitionGroupLoved(id, loved); break;
            case 11: feedAdapter.setMultipleMediaLoved(id, loved); break;
            case -1: feedAdapter.setUnknownLoved(id, loved); break;
            default: feedAdapter.setPostLoved(id, loved); break;
        }
    }

    private void openDetail(FeedViewModel feed, int position, int viewType) {
        Class<?> detail = detailActivity(viewType);
        if (detail == null) return;
        Intent intent = new Intent(getActivity(), detail);
        intent.putExtra("id", feed.getFeedId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private static Class<?> detailActivity(int viewType) {
        switch (viewType) {
            case 0: return ThoughtDetailActivity.class;
            case 1: return PhotoDetailActivity.class;
            case 2: return LinkDetailActivity.class;
            case 3: return FeelingDetailActivity.class;
            case 4: return RecognitionDetailActivity.class;
            case 5: return PollDetailActivity.class;
            case 6: return LeaderboardDetailActivity.class;
            case 8: return VideoDetailActivity.class;
            case 9: return FileDetailActivity.class;
            case 10: return RecognitionGroupDetailActivity.class;
            case 11: return MultiplePhotoDetailActivity.class;
            case -1: return UnknownDetailActivity.class;
            default: return null;
        }
    }

    /**
     * The row names its post; the vote goes to the post's poll.
     */
    private void vote(int postId, int optionId, ApiListener callback) {
        int pollId = postId;
        for (FeedViewModel feed : feedAdapter.getItems()) {
            if (feed.getPoll() != null && feed.getPoll().getId() == postId) pollId = feed.getPoll().getPollKind();
        }
        FeedProvider.getInstance(getContext()).vote(pollId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFailure(throwable.getMessage()));
    }

    /**
     * The group the feed is limited to.
     */
    protected class FeedHandler {

        public void initialize() {
            timeLineViewModel.setGroupId(groupId);
        }

        /**
         * Makes General the selected group, as for the feeds of no group.
         */
        public void clearGroup() {
            feedModelHandler.saveGroup(null);
        }
    }
}
