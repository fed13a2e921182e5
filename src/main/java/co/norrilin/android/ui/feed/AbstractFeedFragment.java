/*
 * Shows a paged feed of posts in a RecyclerView and handles taps on its rows. Arguments read in
 * onCreate become fields that subclasses hand to the TimelineViewModel. onActivityCreated loads
 * the first page, the scroll listener loads the following pages, and a pull or an OK result calls
 * reload. Each fetch ends in showFeed, which sets currentPage and hasNextPage from what came back.
 * Row taps go through onAction, which uses the love, comment-count and detail-screen lookups keyed
 * by view type. Detail and composer screens report back through onActivityResult under request
 * codes 98 and 99.
 */
package co.norrilin.android.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.android.databinding.FragmentFeedBinding;
import co.norrilin.android.listener.ApiListener;
import co.norrilin.android.modelhandler.group.GeneralFeedModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity;
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity;
import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.ui.feeling.FeelingDetailActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.poll.PollDetailActivity;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.post.file.FileDetailActivity;
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity;
import co.norrilin.android.ui.post.link.LinkDetailActivity;
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity;
import co.norrilin.android.ui.post.photo.PhotoDetailActivity;
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity;
import co.norrilin.android.ui.post.unknown.UnknownDetailActivity;
import co.norrilin.android.ui.post.video.VideoDetailActivity;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.v2.data.model.share.Group;
import co.norrilin.android.v2.data.model.share.Organization;
import co.norrilin.android.v2.data.model.share.Post;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.model.share.User;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;
import co.norrilin.culture.pegadaian.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed list with pull-to-refresh, filled by a TimelineViewModel. Subclasses set the filters in
 * onCreate and may override refreshFeed or loadFeed; the list loads once the view exists and again
 * on each pull, and its next page when it is scrolled to the end. A row tap opens the post's detail
 * screen; its controls do what the detail screen's do.
 */
public abstract class AbstractFeedFragment extends Fragment {

    /**
     * Holds the filters, the page number and the last fetched page; every fetch in this class goes
     * through it.
     */
    protected TimelineViewModel timeLineViewModel;
    protected GeneralFeedModelHandler feedModelHandler;
    protected FeedHandler feedHandler = new FeedHandler();
    /**
     * FeedListAdapter receives this adapter in onCreateView, so onCreate must have made it first.
     */
    protected HighlightAdapter adapter;
    protected FeedListAdapter feedAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * -1 when the arguments carry no groupId.
     */
    protected int groupId;
    protected String groupName;
    protected boolean popular;
    protected String postType;
    protected boolean withoutFeeling;
    protected String membershipStatus;
    protected String hashtagName;
    /**
     * 0 when the arguments carry no employeeId.
     */
    protected int employeeId;
    protected String labelIds;
    /**
     * Together with currentPage this gates the scroll listener, and showFeed sets both again after
     * every fetch.
     */
    protected boolean hasNextPage = true;
    protected int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without arguments reads every default below instead of failing on a null
        // Bundle.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        groupId = args.getInt("groupId", -1);
        groupName = args.getString("groupName");
        popular = args.getBoolean("ARG_IS_POPULAR");
        postType = args.getString("postType");
        membershipStatus = args.getString("ARG_MEMBERSHIP_STATUS");
        hashtagName = args.getString("hashtagName");
        employeeId = args.getInt("employeeId");
        labelIds = args.getString("labelIds");
        // Made here, before onCreateView and the first fetch need them.
        timeLineViewModel = new TimelineViewModel();
        feedModelHandler = new GeneralFeedModelHandler(getContext());
        adapter = new HighlightAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFeedBinding binding = FragmentFeedBinding.inflate(inflater, container, false);
        mSwipeRefreshLayout = binding.swipeRefreshLayout;
        feedAdapter = new FeedListAdapter(getActivity(), 1, adapter);
        // All the listeners are wired before the adapter is attached, so the first rows drawn
        // already route their taps here.
        feedAdapter.setOnActionClickListener(this::onAction);
        feedAdapter.setOnVoteListener(this::vote);
        // Reports a view of the post on an io thread, then records the count in the row on the
        // main thread; a failure is only printed.
        feedAdapter.setOnEndorseListener((id, view, viewCount) -> FeedProvider.getInstance(getContext()).viewPost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> feedAdapter.recordViewCount(id, view, viewCount), Throwable::printStackTrace));
        feedAdapter.setOnHashtagClickListener((widget, hashtag) -> startActivity(
                new Intent(getActivity(), HashtagFeedActivity.class).putExtra("EXTRA_HASHTAG_NAME", hashtag)));
        // The mention carries the user id as text; Integer.parseInt throws NumberFormatException
        // if that text is not a number.
        feedAdapter.setOnMentionClickListener((widget, userId) -> startActivity(
                UserProfileV2Activity.Companion.newIntent(getActivity(), Integer.parseInt(userId))));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(feedAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Once a page is shown and the end of the list is in sight, as the search results do
                if (currentPage > 0 && hasNextPage && !recyclerView.canScrollVertically(1)) {
                    // Cleared before the request so that the many onScrolled calls made while at
                    // the end start only one load.
                    hasNextPage = false;
                    // Deferred with post, so the fetch starts after this scroll callback has
                    // returned.
                    recyclerView.post(() -> loadNextPage());
                }
            }
        });
        // A pull starts again from the first page and does not append.
        mSwipeRefreshLayout.setOnRefreshListener(() -> reload());
        return binding.getRoot();
    }

    /**
     * The first page again, as after a pull.
     */
    private void reload() {
        // Page 0 stops the scroll listener until the first page is in; the view model is asked for
        // page 1.
        currentPage = 0;
        hasNextPage = true;
        timeLineViewModel.setPage(1);
        // true marks a refresh the user started; the base loadFeed does not read the flag, but a
        // subclass override may.
        refreshFeed(true);
    }

    private void loadNextPage() {
        // Example: after page 2 is shown, currentPage is 2, so page 3 is fetched and showFeed
        // appends it with replace false.
        timeLineViewModel.setPage(currentPage + 1);
        timeLineViewModel.fetchFeed(getContext(), () -> showFeed(timeLineViewModel.getFeed(), false));
    }

    /**
     * The composer (request 99) answers OK when a post was edited from its row. A post's detail
     * screen (request 98) answers OK with what changed there, as the search list reads it: its
     * love and comment count show in the row, and after a deletion or an edit the list is fetched
     * again (the detail screens flag a love and a comment together as a deletion too).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit from the row's menu changes the post's text, so the whole list is fetched again
        // from page 1.
        if (requestCode == 99 && resultCode == android.app.Activity.RESULT_OK) reload();
        // Everything below reads a detail screen's result; data is used without a null check, so
        // an OK result for 98 has to carry an Intent.
        if (requestCode != 98 || resultCode != android.app.Activity.RESULT_OK) return;
        // A missing position falls back to 0, which is the highlight placeholder's slot whenever
        // the list has posts.
        int position = data.getIntExtra("position", 0);
        FeedViewModel feed = feedAdapter.getItem(position);
        if (feed == null) return;
        String id = feed.getIdAsString();
        // Defaulting to the row's current state means a result without "loved" changes nothing: a
        // loved row with no extra gives true, and setLoved is skipped.
        boolean loved = data.getBooleanExtra("loved", isLoved(id, feed.getFeedType()));
        if (loved != isLoved(id, feed.getFeedType())) setLoved(id, feed.getFeedType(), loved);
        // Applied only when the extra exists, so a missing count is not turned into 0.
        if (data.hasExtra("totalComments")) setCommentCount(id, feed.getFeedType(), data.getIntExtra("totalComments", 0));
        // A deletion or an edit refetches from page 1; otherwise only this row is redrawn with its
        // new love state and count.
        if (data.getBooleanExtra("deleted", false) || data.getBooleanExtra("edited", false)) reload();
        else feedAdapter.refreshItem(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After onViewCreated, so the filters a subclass sets there are in the first request.
        feedAdapter.showLoading();
        // The first load starts with no rows, so showFeed puts the placeholder ahead of the first
        // page.
        refreshFeed(false);
    }

    /**
     * Subclasses override this to do work before a fetch; by default it goes straight to loadFeed.
     */
    protected void refreshFeed(boolean stateChanged) {
        loadFeed(stateChanged);
    }

    protected void loadFeed(boolean isUpdateFromComposer) {
        // The spinner stops as soon as the fetch starts, not when the result arrives.
        mSwipeRefreshLayout.setRefreshing(false);
        // Fetches the view model's current page and calls back once getFeed holds it; replace is
        // true, so the result takes the list's place.
        timeLineViewModel.refreshTimeline(getContext(), () -> showFeed(timeLineViewModel.getFeed(), true));
    }

    /**
     * Shows the fetched page in place of the list (replace) or after it. The adapter draws its
     * highlight strip in the first slot, so a placeholder stands there ahead of the posts. A page
     * with posts may have another after it.
     */
    protected void showFeed(ArrayList<FeedViewModel> feeds, boolean replace) {
        // The fetch can finish after the fragment has left its activity; in that case nothing is
        // drawn.
        if (!isAdded()) return;
        if (replace) feedAdapter.showLoading();
        // Follows the page the view model just fetched, which is what lets the scroll listener
        // start once the first page is in.
        currentPage = timeLineViewModel.getPage();
        // An empty page ends paging. For example, if page 4 comes back with no posts, hasNextPage
        // is false and page 5 is never requested.
        hasNextPage = !feeds.isEmpty();
        // An empty page means an empty feed only when nothing was shown before; an empty later
        // page keeps the rows already there.
        if (feeds.isEmpty() && feedAdapter.getItems().isEmpty()) {
            feedAdapter.removeAllItems();
            feedAdapter.showEmpty();
            return;
        }
        ArrayList<FeedViewModel> items = new ArrayList<>();
        // The placeholder is added only when the adapter holds nothing yet, so appended pages do
        // not add a second one.
        if (feedAdapter.getItems().isEmpty()) items.add(new FeedViewModel());
        items.addAll(feeds);
        feedAdapter.appendItems(items);
        // The end marker appears once a page comes back empty, including the empty page appended
        // after earlier ones.
        if (!hasNextPage) feedAdapter.showAllLoaded();
    }

    public void onFeedModelReady(FeedViewModel viewModel) {
    }

    /**
     * LabelSelected is Parcelable, so the whole pick travels to the label feed as one extra.
     */
    protected void onLabelSelected(LabelSelected labelSelected) {
        Intent intent = new Intent(getActivity(), LabelFeedActivity.class);
        intent.putExtra("EXTRA_LABEL_SELECTED", labelSelected);
        startActivity(intent);
    }

    /**
     * The love button loves or unloves the post in place; share, more, the author, the group line,
     * remove (saved list) and update (unknown post) do what their ids say; any other tap opens the
     * post.
     */
    private void onAction(View v, int position, int viewType) {
        FeedViewModel feed = feedAdapter.getItem(position);
        if (feed == null) return;
        // contentOf gives the post inside the row; the row's own id and view type still drive the
        // love and detail lookups.
        BaseFeedViewModel post = HighlightAdapter.Companion.contentOf(feed);
        if (v.getId() == R.id.share_button) {
            share(post);
        } else if (v.getId() == R.id.more_dialog_button) {
            showOptions(feed, post, position);
        } else if (v.getId() == R.id.author_picture) {
            // Opens the profile of the post's author, not the profile of the feed's owner.
            startActivity(UserProfileV2Activity.Companion.newIntent(getActivity(), post.getAuthor().getId()));
        } else if (v.getId() == R.id.group_info_container) {
            // A group id of -1 opens the general feed instead of a group screen.
            startActivity(post.getGroup().getId() == -1 ? new Intent(getActivity(), GeneralFeedActivity.class)
                    : new Intent(getActivity(), GroupDetailActivity.class).putExtra("EXTRA_GROUP_ID", post.getGroup().getId()));
        } else if (v.getId() == R.id.image_view_remove) {
            // The row is removed only after the server confirms; on failure the row stays and the
            // error is printed.
            FeedProvider.getInstance(getContext()).unsavePost(post.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> removeRow(position), Throwable::printStackTrace);
        } else if (v.getId() == R.id.button_update) {
            // The update button appears on posts of a kind the list cannot show, and it sends the
            // user to the store page.
            AppUtils.openPlayStore(getActivity());
        } else if (v.getId() == R.id.love_button) {
            // The row flips at once, before the server answers; the failure handler below flips it
            // back.
            boolean loved = !isLoved(feed.getIdAsString(), viewType);
            setLoved(feed.getIdAsString(), viewType, loved);
            feedAdapter.refreshItem(position);
            (loved ? feedModelHandler.loveItem(feed.getFeedId(), "feed", groupName, "feed")
                    : feedModelHandler.unloveItem(feed.getFeedId(), "feed", groupName, "feed"))
                    .subscribe(o -> { }, throwable -> {
                        throwable.printStackTrace();
                        // The captured loved value is the new state, so !loved restores the state
                        // from before the tap.
                        setLoved(feed.getIdAsString(), viewType, !loved);
                        feedAdapter.refreshItem(position);
                    });
        } else {
            openDetail(feed, position, viewType);
        }
    }

    /**
     * The post's share link, as its detail screen makes it, offered to other apps.
     */
    private void share(BaseFeedViewModel post) {
        // sharePost turns this description of the organization, post, author and group into data
        // whose token ends the link text sent below.
        SharePayload payload = new SharePayload(new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl()),
                new Post(post.getId(), post.getPostType()), new User(post.getAuthor().getName(), post.getAuthor().getPictureUrl()),
                new Group(post.getGroup().getId(), post.getGroup().getName()));
        feedModelHandler.sharePost(post.getId(), payload).subscribe(data -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://share.example/posts?token=" + data.getData().getToken());
            // The chooser title is looked up by key through StringProvider.
            startActivity(Intent.createChooser(send, StringProvider.getInstance().getString("Share")));
        }, Throwable::printStackTrace);
    }

    /**
     * The post's options, as its detail screen offers them: edit (where the post composer edits
     * its text) and delete, after a confirmation.
     */
    private void showOptions(FeedViewModel feed, BaseFeedViewModel post, int position) {
        StringProvider strings = StringProvider.getInstance();
        // labels and actions are parallel lists: tapping item number which runs
        // actions.get(which), so every add to one list needs a matching add to the other.
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // textOf is null for kinds the composer does not edit, so those posts get no Edit entry.
        String text = textOf(feed);
        if (post.canEdit() && text != null) {
            ArrayList<Integer> labelIds = new ArrayList<>();
            // The composer receives the post's label ids as a list of integers.
            for (LabelViewModel label : post.getLabels()) labelIds.add(label.getId());
            labels.add(strings.getString("Edit"));
            // Started for result 99, so a finished edit reloads the list in onActivityResult.
            actions.add(() -> startActivityForResult(PostComposerV2Activity.Companion.createIntent(getActivity(), post.getId(),
                    post.getGroup().getId(), post.getGroup().getName(), post.getGroup().getPrivacy(), labelIds, "",
                    false, false, true, true, text, LoveableDetailActivity.toTaggedUsers(post.getTaggedUsers()),
                    LoveableDetailActivity.toArrayList(post.getMentions()), new ArrayList<>(), null), 99));
        }
        if (post.canDelete()) {
            labels.add(strings.getString("Delete"));
            // Delete asks for confirmation first, and the row is removed only after deletePost
            // succeeds.
            actions.add(() -> new AlertDialog.Builder(requireActivity())
                    .setMessage(strings.getString("MessageDeleteConfirmation"))
                    .setPositiveButton(strings.getString("Yes"), (dialog, which) -> feedModelHandler.deletePost(post.getId())
                            .subscribe(o -> removeRow(position), Throwable::printStackTrace))
                    .setNegativeButton(strings.getString("No"), null)
                    .show());
        }
        // A post the user can neither edit nor delete shows no dialog at all.
        if (labels.isEmpty()) return;
        new AlertDialog.Builder(requireActivity())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    /**
     * The text the composer edits, for the posts it makes.
     */
    private static String textOf(FeedViewModel feed) {
        // Returns null for any type outside these seven, for example 5, which detailActivity maps
        // to the poll screen; showOptions then leaves out Edit.
        switch (feed.getFeedType()) {
            case 0: return feed.getPost().getText();
            case 1: return feed.getMedia().getCaption();
            case 2: return feed.getLink().getDescription();
            case 8: return feed.getVideo().getCaption();
            case 9: return feed.getFile().getText();
            case 11: return feed.getMultipleMedia().getCaption();
            case -1: return feed.getUnknown().getText();
            default: return null;
        }
    }

    /**
     * A post deleted or taken off the saved list leaves it.
     */
    private void removeRow(int position) {
        feedAdapter.removeItem(position);
        // A size of 1 means only the highlight placeholder is left, so the list switches to its
        // empty state.
        if (feedAdapter.getItems().size() == 1) {
            feedAdapter.removeAllItems();
            feedAdapter.showEmpty();
        }
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Any type not listed, such as 0, 3, 5, 6 or 9, reads the plain post store.
     */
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

    /**
     * Each type must map to the same store as in isLoved; otherwise a toggle would read one store
     * and write another.
     */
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

    /**
     * Unlike the love lookups, feeling (3), poll (5) and leaderboard (6) keep their own comment
     * counts here.
     */
    private void setCommentCount(String id, int viewType, int count) {
        switch (viewType) {
            case 1: feedAdapter.setPhotoCommentCount(id, count); break;
            case 2: feedAdapter.setLinkCommentCount(id, count); break;
            case 3: feedAdapter.setFeelingCommentCount(id, count); break;
            case 4: feedAdapter.setRecognitionCommentCount(id, count); break;
            case 5: feedAdapter.setPollCommentCount(id, count); break;
            case 6: feedAdapter.setLeaderboardCommentCount(id, count); break;
            case 8: feedAdapter.setVideoCommentCount(id, count); break;
            case 10: feedAdapter.setRecognitionGroupCommentCount(id, count); break;
            case 11: feedAdapter.setMultipleMediaCommentCount(id, count); break;
            case -1: feedAdapter.setUnknownCommentCount(id, count); break;
            default: feedAdapter.setPostCommentCount(id, count); break;
        }
    }

    private void openDetail(FeedViewModel feed, int position, int viewType) {
        // A type with no detail screen, such as 7, does nothing on tap.
        Class<?> detail = detailActivity(viewType);
        if (detail == null) return;
        Intent intent = new Intent(getActivity(), detail);
        intent.putExtra("id", feed.getFeedId());
        // onActivityResult reads "position" from the result to find this row again.
        intent.putExtra("position", position);
        startActivityForResult(intent, 98);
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
        // pollId starts as postId and becomes getPollKind() of any row whose poll id equals
        // postId. With several matches the last one wins; with none, postId itself is sent.
        int pollId = postId;
        for (FeedViewModel feed : feedAdapter.getItems()) {
            if (feed.getPoll() != null && feed.getPoll().getId() == postId) pollId = feed.getPoll().getPollKind();
        }
        // The callback runs on the main thread: onSuccess with the response, or onFailure with the
        // error's message.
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
            // Reads groupId, which onCreate sets, so it must run after onCreate and before a fetch
            // for the group to apply.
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
