/*
 * Runs post searches and shows the results in a list, either across all posts or, when a group id
 * is set, within one group, with the query text coming from the hosting search screen. A query
 * goes through performSearch to SearchModelHandler, and onSearchResult then fills ThroughAdapter,
 * updates the total-count header and turns on paging so that loadNextPage continues the same query
 * and group. Tapping a row opens the detail screen for that feed type, started for a result with
 * one request code per type. onActivityResult then reads extras such as deleted, totalComments,
 * loved, edited and pin_post to patch the adapter and reload the first page of lastQuery.
 * setGroupId has to run before the fragment attaches, because onAttach uses groupId to pick which
 * host screen it listens to.
 */
package co.norrilin.android.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnItemClick;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.modelhandler.SearchModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.SearchPostListFragment;
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity;
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity;
import co.norrilin.android.ui.feeling.FeelingDetailActivity;
import co.norrilin.android.ui.poll.PollDetailActivity;
import co.norrilin.android.ui.post.file.FileDetailActivity;
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity;
import co.norrilin.android.ui.post.link.LinkDetailActivity;
import co.norrilin.android.ui.post.photo.PhotoDetailActivity;
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity;
import co.norrilin.android.ui.post.unknown.UnknownDetailActivity;
import co.norrilin.android.ui.post.video.VideoDetailActivity;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.FileViewModel;
import co.norrilin.android.viewmodel.LinkViewModel;
import co.norrilin.android.viewmodel.MediaViewModel;
import co.norrilin.android.viewmodel.PinPostViewModel;
import co.norrilin.android.viewmodel.PostViewModel;
import co.norrilin.android.viewmodel.RecognitionGroupViewModel;
import co.norrilin.android.viewmodel.RecognitionViewModel;
import co.norrilin.android.viewmodel.UnknownViewModel;
import co.norrilin.android.viewmodel.VideoViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves as the query listener for both search screens; onAttach decides from groupId which of the
 * two it registers with.
 */
public class SearchThroughFragment extends SearchPostListFragment
implements SearchActivity.OnQueryTextListener, SearchPostGroupActivity.OnQueryTextListener {

    /**
     * Created in onCreate from the host activity; performSearch passes it the query, the refresh
     * flag and the group id and subscribes to the list of feeds it emits.
     */
    private SearchModelHandler searchModelHandler;
    /**
     * Holds every loaded result row; pages after the first are appended to it, and a refresh
     * clears it before the new rows are added.
     */
    private ThroughAdapter adapter;

    /**
     * Subscription of the search in flight; performSearch disposes it before starting a new one,
     * so results from an earlier query stop arriving once a newer search has begun.
     */
    private Disposable searchDisposable;

    /**
     * Last query given to performSearch; loadNextPage reuses it so that paging continues the same
     * search, and onSearchResult compares it with the default query before tracking analytics.
     */
    private String query;
    /**
     * Null means the search covers all posts; any other value limits it to that group and is
     * reported to analytics as a string.
     */
    private Integer groupId;
    /**
     * totalPosts is read from the first result's search metadata and reused for analytics;
     * noResultFlag becomes 1 only when a refresh returns no rows, and is reset to 0 when a typed
     * search or the initial view starts.
     */
    private int totalPosts, noResultFlag;
    /**
     * Query that onActivityResult reloads after a detail screen changes a post; it starts as the
     * same two-double-quote string used for the default search, and onQueryTextChanged sets it to
     * the typed text or to an empty string.
     */
    private String lastQuery = "\"\"";

    /**
     * Views from the list header, assigned in onViewCreated; infoContainer is shown only while a
     * non-empty typed query is active.
     */
    private LinearLayout infoContainer;
    private TextView totalPostFoundText, searchResultText;

    /**
     * List row that onActivityResult selects after reloading; it is the returned adapter position
     * plus one because one header view sits above the results, so adapter position 3 becomes list
     * row 4.
     */
    private int scrollPosition;
    private Set<String> trackedIds = new HashSet<>();

    /**
     * With groupId null the host must be a SearchActivity, otherwise a SearchPostGroupActivity; if
     * the host is of the other type no listener is added, and typed queries never reach this
     * fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (groupId == null) {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).addQueryTextListener(this);
            }
        } else {
            if (getActivity() instanceof SearchPostGroupActivity) {
                ((SearchPostGroupActivity) getActivity()).addQueryTextListener(this);
            }
        }
    }

    /**
     * The adapter and search handler are built here so they exist when onCreateView attaches the
     * adapter to the list and starts the first search.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ThroughAdapter(getActivity());
        searchModelHandler = new SearchModelHandler(getActivity());
        // Routes taps on buttons inside a row to handleItemAction, separate from whole-row taps
        // handled by listItemClick.
        adapter.setOnActionClickListener(new OnSearchActionClickListener());
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass creates mList and mEmptyView, which this method and the result handling
        // rely on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mList.setAdapter(adapter);

        // Loads the default search, a query made of two double-quote characters, so the list has
        // content before anything is typed; onSearchResult leaves this query out of analytics.
        searchFirstPage("\"\"");
        noResultFlag = 0;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header row that shows the total count and the quoted query text.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.row_total_search_post, null);
        headerView.setBackgroundColor(getResources().getColor(R.color.gray_line));

        totalPostFoundText = (TextView) headerView.findViewById(co.norrilin.android.R.id.text_view_total_post_found);
        searchResultText = (TextView) headerView.findViewById(co.norrilin.android.R.id.text_view_search_result);
        infoContainer = (LinearLayout) headerView.findViewById(co.norrilin.android.R.id.info_container);

        // Added without data and not selectable, so every list position is shifted by one;
        // listItemClick subtracts the header count and onActivityResult adds one back when
        // restoring the selection.
        mList.addHeaderView(headerView, null, false);
    }

    /**
     * Clears the current rows right away, so stale results vanish before the new search replies,
     * then either searches the typed text or goes back to the default search.
     */
    @Override
    public void onQueryTextChanged(String query) {
        adapter.clearItems();

        if (!TextUtils.isEmpty(query)) {
            noResultFlag = 0;
            // A refresh search, so the first page replaces the list and an empty reply can set
            // noResultFlag.
            performSearch(query, true, groupId);
            // The header shows the query wrapped in quotes, e.g. typing cake shows "cake".
            searchResultText.setText("\"" + query + "\"");
            infoContainer.setVisibility(View.VISIBLE);
            this.lastQuery = query;
        } else {
            // Empty text reloads the default search, hides the query header and shows the empty
            // view until results arrive; lastQuery is then cleared to an empty string.
            searchFirstPage("\"\"");
            infoContainer.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            this.lastQuery = "";
        }
    }

    /**
     * Only action id -1 leads to handleItemAction; every other action id is logged and ignored.
     */
    private class OnSearchActionClickListener implements ThroughAdapter.OnActionClickListener {
        @Override
        public void onActionClick(View v, int position, int actionId) {
            switch (actionId) {
                case -1:
                    handleItemAction(v, position);
                    break;
                default:
                    AppLogger.Companion.d("Unregonized Click", "Unrecognized click");
                    break;
            }
        }
    }

    /**
     * Looks up the feed at the adapter position and branches on the tapped view id: the update
     * button opens the store page through AppUtils, and the container opens UnknownDetailActivity
     * with startActivity, not for a result, so no onActivityResult follows that screen.
     */
    private void handleItemAction(View v, int position) {
        FeedViewModel feed = adapter.getFeed(position);
        UnknownViewModel data = feed.getUnknown();

        int viewId = v.getId();
        if (viewId == co.norrilin.android.R.id.button_update) {
            AppUtils.openPlayStore(getActivity());
        } else if (viewId == co.norrilin.android.R.id.container) {
            Intent intent = new Intent(getActivity(), UnknownDetailActivity.class);
            intent.putExtra("id", feed.getFeedId());
            intent.putExtra("loved", adapter.isPostLoved(data.getPostId()));
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Acts only on RESULT_OK; the request code tells which kind of post came back, matching the
     * codes used in openPostDetail and openPinnedPostDetail, so each case calls the adapter update
     * methods for that kind with the returned id.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    // The position extra defaults to -1 when missing; the row is then left in
                    // place, but the first page is still reloaded.
                    int pos = data.getIntExtra("position", -1);

                    // A deleted post is removed from the adapter and the first page of lastQuery
                    // is reloaded, without restoring any selection.
                    if (data.getExtras().containsKey("deleted") && data.getBooleanExtra("deleted", false)) {
                        if (pos != -1) adapter.removeItem(pos);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;
                        String id = data.getStringExtra("id");
                        // Each change that is present updates the adapter, sets scrollPosition and
                        // marks refreshFeed, so several changes in one result still lead to a
                        // single reload.
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updatePhotoComments(id, totalComments);
                            scrollPosition = pos + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updatePhotoLoved(id, loved);
                            scrollPosition = pos + 1;
                            refreshFeed = true;
                        }

                        // Bundle.getBoolean returns false when the key is absent, so a missing
                        // pin_post extra changes nothing.
                        if (data.getExtras().getBoolean("pin_post")){
                            refreshFeed = true;
                            scrollPosition = pos + 1;
                        }

                        if (data.getExtras().getBoolean("edited", false)) {
                            refreshFeed = true;
                            scrollPosition = pos + 1;
                        }

                        // Starts the reload of the first page and then selects the row from
                        // scrollPosition, the returned position plus one for the header.
                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // Link posts follow the same steps as photos, using the link update methods.
                case 8:
                    int posLink = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted") && data.getBooleanExtra("deleted", false)) {
                        if (posLink != -1) adapter.removeItem(posLink);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;
                        String id = data.getStringExtra("id");
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateLinkComments(id, totalComments);
                            scrollPosition = posLink + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateLinkLoved(id, loved);
                            scrollPosition = posLink + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().getBoolean("pin_post")){
                            scrollPosition = posLink + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().getBoolean("edited", false)) {
                            refreshFeed = true;
                            scrollPosition = posLink + 1;
                        }

                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // For polls, the cached selection and vote for this id are dropped first, and the
                // first page is reloaded whenever the post was not deleted, with or without other
                // extras.
                case 9:
                    int posPoll = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted") && data.getBooleanExtra("deleted", false)) {
                        if (posPoll != -1) adapter.removeItem(posPoll);
                        searchFirstPage(lastQuery);
                    } else {
                        String id = data.getStringExtra("id");

                        adapter.getPollSelections().remove(id);
                        adapter.getPollVotes().remove(id);

                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updatePollComments(id, totalComments);
                            scrollPosition = posPoll + 1;
                            // Redraws right away with the new comment count before the reload
                            // replies.
                            adapter.notifyDataSetChanged();
                        }
                        // When no totalComments came back, scrollPosition keeps the value set by
                        // an earlier result.
                        searchFirstPage(lastQuery);
                        mList.setSelection(scrollPosition);
                    }
                    break;
                // Recognitions refresh on comments or loved, which also set scrollPosition, and on
                // endorsed or pin_post, which leave scrollPosition at its earlier value;
                // notifyDataSetChanged runs whether or not a reload started.
                case 10:
                    int posRecog = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted") && data.getBooleanExtra("deleted", false)) {
                        if (posRecog != -1) adapter.removeItem(posRecog);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;

                        String id = data.getStringExtra("id");

                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateRecognitionComments(id, totalComments);
                            refreshFeed = true;
                            scrollPosition = posRecog + 1;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateRecognitionLoved(id, loved);
                            refreshFeed = true;
                            scrollPosition = posRecog + 1;
                        }

                        if (data.getExtras().containsKey("endorsed"))
                            refreshFeed = true;

                        if (data.getExtras().getBoolean("pin_post"))
                            refreshFeed = true;

                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // Leaderboards only report comment counts; no other extra causes a reload.
                case 18:
                    int posLB = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted")
                            && data.getBooleanExtra("deleted", false)) {
                        if (posLB != -1) adapter.removeItem(posLB);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;

                        String id = data.getStringExtra("id");

                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateLeaderboardComments(id, totalComments);
                            refreshFeed = true;
                            scrollPosition = posLB + 1;
                        }

                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // Video posts follow the photo steps, using the video update methods.
                case 19:
                    int posVideo = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted") && data.getBooleanExtra("deleted", false)) {
                        if (posVideo != -1) adapter.removeItem(posVideo);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;
                        String id = data.getStringExtra("id");
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateVideoComments(id, totalComments);
                            scrollPosition = posVideo + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateVideoLoved(id, loved);
                            scrollPosition = posVideo + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().getBoolean("edited", false)) {
                            refreshFeed = true;
                            scrollPosition = posVideo + 1;
                        }

                        if (data.getExtras().getBoolean("pin_post")){
                            refreshFeed = true;
                            scrollPosition = posVideo + 1;
                        }

                        if (refreshFeed){
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // Thought posts follow the photo steps, using the thought update methods.
                case 13:
                    int posThought = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted")
                            && data.getBooleanExtra("deleted", false)) {
                        if (posThought != -1) adapter.removeItem(posThought);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;
                        String id = data.getStringExtra("id");
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateThoughtComments(id, totalComments);
                            scrollPosition = posThought + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateThoughtLoved(id, loved);
                            scrollPosition = posThought + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().getBoolean("pin_post")){
                            refreshFeed = true;
                            scrollPosition = posThought + 1;
                        }

                        if (data.getExtras().getBoolean("edited", false)) {
                            refreshFeed = true;
                            scrollPosition = posThought + 1;
                        }

                        if (refreshFeed){
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // File posts opened from the list come back with this code and use the file update
                // methods.
                case 21:
                    int posFileDetail = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted")
                            && data.getBooleanExtra("deleted", false)) {
                        if (posFileDetail != -1) adapter.removeItem(posFileDetail);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;
                        String id = data.getStringExtra("id");
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateFileComments(id, totalComments);
                            scrollPosition = posFileDetail + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateFileLoved(id, loved);
                            scrollPosition = posFileDetail + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().getBoolean("pin_post")){
                            refreshFeed = true;
                            scrollPosition = posFileDetail + 1;
                        }

                        if (data.getExtras().getBoolean("edited", false)) {
                            refreshFeed = true;
                            scrollPosition = posFileDetail + 1;
                        }

                        if (refreshFeed){
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // Handled the same way as the file detail result, with the same file update
                // methods.
                case 22:
                    int posFile = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted") && data.getBooleanExtra("deleted", false)) {
                        if (posFile != -1) adapter.removeItem(posFile);
                        searchFirstPage(lastQuery);
                    } else {
                        String id = data.getStringExtra("id");
                        boolean refreshFeed = false;
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateFileComments(id, totalComments);
                            scrollPosition = posFile + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateFileLoved(id, loved);
                            scrollPosition = posFile + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().getBoolean("pin_post")){
                            refreshFeed = true;
                            scrollPosition = posFile + 1;
                        }

                        if (data.getExtras().getBoolean("edited", false)) {
                            refreshFeed = true;
                            scrollPosition = posFile + 1;
                        }

                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // Feeling posts only react to a changed comment count; loved or edited extras
                // cause no reload here.
                case 12:
                    int posAppreciation = data.getIntExtra("position", -1);
                    if (data.getExtras().containsKey("deleted")
                            && data.getBooleanExtra("deleted", false)) {
                        if (posAppreciation != -1) adapter.removeItem(posAppreciation);
                        searchFirstPage(lastQuery);
                    } else {
                        String id = data.getStringExtra("id");
                        boolean refreshFeed = false;
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateFeelingComments(id, totalComments);
                            scrollPosition = posAppreciation + 1;
                            refreshFeed = true;
                        }

                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                    }
                    break;
                // Recognition groups follow the recognition steps: endorsed and pin_post reload
                // without changing scrollPosition, and the adapter is redrawn in every non-deleted
                // case.
                case 23:
                    int posAppGroup = data.getIntExtra("position", -1);

                    if (data.getExtras().containsKey("deleted")
                            && data.getBooleanExtra("deleted", false)) {
                        if (posAppGroup != -1) adapter.removeItem(posAppGroup);
                        searchFirstPage(lastQuery);
                    } else {
                        boolean refreshFeed = false;
                        String id = data.getStringExtra("id");
                        if (data.getExtras().containsKey("totalComments")) {
                            int totalComments = data.getIntExtra("totalComments", 0);
                            adapter.updateRecognitionGroupComments(id, totalComments);
                            scrollPosition = posAppGroup + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("loved")) {
                            boolean loved = data.getBooleanExtra("loved", false);
                            adapter.updateRecognitionGroupLoved(id, loved);
                            scrollPosition = posAppGroup + 1;
                            refreshFeed = true;
                        }

                        if (data.getExtras().containsKey("endorsed"))
                            refreshFeed = true;

                        if (data.getExtras().getBoolean("pin_post"))
                            refreshFeed = true;

                        if (refreshFeed) {
                            searchFirstPage(lastQuery);
                            mList.setSelection(scrollPosition);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * The clicked position counts the header, so the header count is subtracted to get the adapter
     * index, e.g. with one header a tap on list row 1 opens adapter row 0; an empty adapter or a
     * null feed opens nothing.
     */
    @OnItemClick(android.R.id.list)
    void listItemClick(int position) {
        if (adapter.getCount() == 0) return;
        FeedViewModel feed = adapter.getFeed(position - mList.getHeaderViewsCount());
        if (feed == null) return;
        openPostDetail(position - mList.getHeaderViewsCount(), feed);
    }

    /**
     * Maps the feed type to a detail activity and request code; each intent carries the feed id
     * and the adapter position, which onActivityResult reads back, and most carry a loved flag
     * from the adapter's lookup for that kind of post. A type not listed here opens nothing.
     */
    protected void openPostDetail(int position, FeedViewModel feed) {
        switch (feed.getFeedType()) {
            case 0:
                PostViewModel postModel = feed.getPost();
                Intent intentThought = new Intent(getActivity(), ThoughtDetailActivity.class);
                intentThought.putExtra("id", feed.getFeedId());
                intentThought.putExtra("loved", adapter.isPostLoved(postModel.getPostId()));
                intentThought.putExtra("position", position);
                startActivityForResult(intentThought, 13);
                break;
            case 1:
                MediaViewModel photoModel = feed.getMedia();
                Intent intentPhoto = new Intent(getActivity(), PhotoDetailActivity.class);
                intentPhoto.putExtra("id", feed.getFeedId());
                intentPhoto.putExtra("loved", adapter.isMediaLoved(photoModel.getPostId()));
                intentPhoto.putExtra("position", position);
                startActivityForResult(intentPhoto, 7);
                break;
            case 2:
                LinkViewModel linkModel = feed.getLink();
                Intent intentLink = new Intent(getActivity(), LinkDetailActivity.class);
                intentLink.putExtra("id", feed.getFeedId());
                intentLink.putExtra("loved", adapter.isPostLoved(linkModel.getPostId()));
                intentLink.putExtra("position", position);
                startActivityForResult(intentLink, 8);
                break;
            case 3:
                // This case reads the row again through adapter.getFeed(position), the same row
                // passed in as feed.
                adapter.getFeed(position).getFeeling();
                Intent intentFeeling = new Intent(getActivity(), FeelingDetailActivity.class);
                intentFeeling.putExtra("id", adapter.getFeed(position).getFeedId());
                intentFeeling.putExtra("position", position);
                startActivityForResult(intentFeeling, 12);
                break;
            case 4:
                RecognitionViewModel recognitionModel = feed.getRecognition();
                Intent intentRecognition = new Intent(getActivity(), RecognitionDetailActivity.class);
                intentRecognition.putExtra("id", feed.getFeedId());
                intentRecognition.putExtra("position", position);
                intentRecognition.putExtra("loved", adapter.isRecognitionLoved(recognitionModel.getPostId()));
                startActivityForResult(intentRecognition, 10);
                break;
            case 5:
                Intent intentPoll = new Intent(getActivity(), PollDetailActivity.class);
                intentPoll.putExtra("id", feed.getFeedId());
                intentPoll.putExtra("position", position);
                startActivityForResult(intentPoll, 9);
                break;
            case 6:
                Intent intentLB = new Intent(getActivity(), LeaderboardDetailActivity.class);
                intentLB.putExtra("id", feed.getFeedId());
                intentLB.putExtra("position", position);
                startActivityForResult(intentLB, 18);
                break;
            case 8:
                VideoViewModel videoModel = feed.getVideo();
                Intent intentVideo = new Intent(getActivity(), VideoDetailActivity.class);
                intentVideo.putExtra("id", feed.getFeedId());
                intentVideo.putExtra("loved", adapter.isVideoLoved(videoModel.getPostId()));
                intentVideo.putExtra("position", position);
                startActivityForResult(intentVideo, 19);
                break;
            case 9:
                FileViewModel fileModel = feed.getFile();
                Intent intentFile = new Intent(getActivity(), FileDetailActivity.class);
                intentFile.putExtra("id", feed.getFeedId());
                intentFile.putExtra("loved", adapter.isPostLoved(fileModel.getPostId()));
                intentFile.putExtra("position", position);
                startActivityForResult(intentFile, 21);
                break;
            // Type 7 is a pinned wrapper: the feed itself is cast to PinPostViewModel and opened
            // by its pinned type.
            case 7:
                PinPostViewModel pinPost = (PinPostViewModel) feed;
                openPinnedPostDetail(pinPost, position);
                break;
            case 10:
                RecognitionGroupViewModel appreciationModel = feed.getRecognitionGroup();
                Intent intentAppreciation = new Intent(getActivity(), RecognitionGroupDetailActivity.class);
                intentAppreciation.putExtra("id", feed.getFeedId());
                intentAppreciation.putExtra("position", position);
                intentAppreciation.putExtra("loved", adapter.isRecognitionGroupLoved(appreciationModel.getPostId()));
                startActivityForResult(intentAppreciation, 23);
                break;
        }
    }

    /**
     * Opens pinned types 0, 1, 2, 4, 5, 8 and 10 with the same activities and request codes as
     * their unpinned forms, so onActivityResult handles both alike; any other pinned type opens
     * nothing. Thought posts take their loved flag from isThoughtLoved here.
     */
    private void openPinnedPostDetail(PinPostViewModel pinPost, int position) {
        switch (pinPost.getPinnedType()) {
            case 0:
                Intent intentThought = new Intent(getActivity(), ThoughtDetailActivity.class);
                intentThought.putExtra("id", pinPost.getFeedId());
                intentThought.putExtra("position", position);
                intentThought.putExtra("loved", adapter.isThoughtLoved(pinPost.getPost().getPostId()));
                startActivityForResult(intentThought, 13);
                break;
            case 1:
                // The photo detail screen for pinned posts uses the same request code as photos.
                Intent intentPhoto = new Intent(getActivity(), PhotoDetailActivity.class);
                intentPhoto.putExtra("id", pinPost.getFeedId());
                intentPhoto.putExtra("position", position);
                intentPhoto.putExtra("loved", adapter.isMediaLoved(pinPost.getMedia().getPostId()));
                startActivityForResult(intentPhoto, 7);
                break;
            case 2:
                Intent intentLink = new Intent(getActivity(), LinkDetailActivity.class);
                intentLink.putExtra("id", pinPost.getFeedId());
                intentLink.putExtra("position", position);
                intentLink.putExtra("loved", adapter.isPostLoved(pinPost.getLink().getPostId()));
                startActivityForResult(intentLink, 8);
                break;
            case 4:
                Intent intentRecognition = new Intent(getActivity(), RecognitionDetailActivity.class);
                intentRecognition.putExtra("id", pinPost.getFeedId());
                intentRecognition.putExtra("position", position);
                intentRecognition.putExtra("loved", adapter.isRecognitionLoved(pinPost.getRecognition().getPostId()));
                startActivityForResult(intentRecognition, 10);
                break;
            case 5:
                Intent intentPoll = new Intent(getActivity(), PollDetailActivity.class);
                intentPoll.putExtra("id", pinPost.getFeedId());
                intentPoll.putExtra("position", position);
                startActivityForResult(intentPoll, 9);
                break;
            case 8:
                Intent intentVideo = new Intent(getActivity(), VideoDetailActivity.class);
                intentVideo.putExtra("id", pinPost.getFeedId());
                intentVideo.putExtra("position", position);
                intentVideo.putExtra("loved", adapter.isVideoLoved(pinPost.getVideo().getPostId()));
                startActivityForResult(intentVideo, 19);
                break;
            case 10:
                Intent intentAppreciation = new Intent(getActivity(), RecognitionGroupDetailActivity.class);
                intentAppreciation.putExtra("id", pinPost.getFeedId());
                intentAppreciation.putExtra("position", position);
                intentAppreciation.putExtra("loved", adapter.isRecognitionGroupLoved(pinPost.getRecognitionGroup().getPostId()));
                startActivityForResult(intentAppreciation, 23);
                break;
        }
    }

    /**
     * Always a refresh search, limited to the current groupId.
     */
    private void searchFirstPage(String query) {
        performSearch(query, true, groupId);
    }

    /**
     * Saves the query and group id so loadNextPage can continue them; refresh true means the reply
     * replaces the list, false means it is appended.
     */
    private void performSearch(String query, final boolean refresh, Integer groupId) {
        this.query = query;
        this.groupId = groupId;
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // bindUntilEvent ends the stream when the fragment is destroyed; each emitted list goes to
        // onSearchResult with the same refresh flag, and an error goes to onSearchError.
        searchDisposable = searchModelHandler.search(query, refresh, groupId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<FeedViewModel>>() {
                    @Override
                    public void accept(ArrayList<FeedViewModel> list) throws Exception {
                        onSearchResult(refresh, list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSearchError(throwable);
                    }
                });
    }

    /**
     * Returns early when the fragment is no longer added, since the views and resources below need
     * an attached fragment.
     */
    private void onSearchResult(boolean refresh, ArrayList<FeedViewModel> list) throws Exception {
        if (!isAdded()) return;
        if (refresh) {
            adapter.clearItems();
            // noResultFlag is set only by an empty refresh, so an empty later page does not show
            // the empty view on its own.
            if (list.size() == 0) noResultFlag = 1;
        }
        adapter.addItems(list);

        // A non-empty page keeps paging on and points the list's paging listener at loadNextPage;
        // the total comes from the first row's metadata, e.g. a first page of 20 rows whose
        // metadata says 57 shows 57 in the header.
        if (list.size() > 0) {
            mList.onFinishLoading(true, null);
            mList.setPagingableListener(() -> loadNextPage());
            totalPosts = list.get(0).getSearchMetadata().getTotal();
            totalPostFoundText.setText(String.valueOf(totalPosts));
            mEmptyView.setVisibility(View.GONE);
        } else {
            if (noResultFlag == 1) {
                totalPostFoundText.setText("0");
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // An empty page tells the list loading is done with nothing more to fetch, which stops
            // further paging.
            mList.onFinishLoading(false, null);
        }

        // An adapter still empty after this page, such as an empty refresh, always ends with a
        // zero count and the empty view shown.
        if (adapter.getCount() == 0) {
            totalPostFoundText.setText("0");
            mEmptyView.setVisibility(View.VISIBLE);
        }

        showContent();

        // The default two-double-quote query is never tracked; a group search reports the group id
        // as a string, an unlimited search reports none, both with totalPosts.
        if (!query.equals("\"\"")) {
            if (groupId == null) {
                AnalyticProvider.trackSearch("none", query, totalPosts);
            } else {
                AnalyticProvider.trackSearch(String.valueOf(groupId), query, totalPosts);
            }
        }
    }

    /**
     * Non-refresh search, so the next page of the same query and group is appended to the rows
     * already shown.
     */
    private void loadNextPage() {
        performSearch(query, false, groupId);
    }

    /**
     * Prints the stack trace and shows a short toast with the text StringProvider returns for the
     * given key; the list keeps whatever it already held.
     */
    private void onSearchError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Toast.makeText(getActivity(), StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before the fragment attaches for onAttach to register with
     * SearchPostGroupActivity; later searches and paging all use this value.
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
