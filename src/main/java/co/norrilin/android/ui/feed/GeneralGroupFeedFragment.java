/*
 * Configures a general group feed from its arguments and loads pages through the inherited
 * timeline view model. newInstance packs the group, name, post type and the recent/popular flags
 * into a Bundle. onCreate picks the feed kind on timeLineViewModel. refreshFeed sets the page and
 * starts the fetches, whose callbacks push results into the inherited adapter. When the recent
 * feed is chosen, a cached feed is fetched alongside the live one.
 */
package co.norrilin.android.ui.feed;

import android.os.Bundle;
import android.view.View;

import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class GeneralGroupFeedFragment extends AbstractFeedFragment {

    boolean isRecentFeed = false;

    /**
     * groupId is stored only when non-null, so a null argument leaves the "groupId" key absent
     * from the bundle.
     */
    public static GeneralGroupFeedFragment newInstance(Integer groupId, String groupName, String postType, boolean recent_general, boolean popular) {
        GeneralGroupFeedFragment fragment = new GeneralGroupFeedFragment();
        Bundle bundle = new Bundle();
        if (groupId != null) {
            bundle.putInt("groupId", groupId);
        }
        bundle.putString("groupName", groupName);
        bundle.putString("postType", postType);
        bundle.putBoolean("ARG_IS_RECENT_GENERAL", recent_general);
        bundle.putBoolean("ARG_IS_POPULAR", popular);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so groupId ends up -1 whatever was passed to newInstance.
        groupId = -1;
        feedModelHandler.loadLastPosts();
        // Popular wins over everything. Otherwise a non-empty postType selects that post type. An
        // empty one selects the recent feed, with or without feelings, and sets isRecentFeed for
        // refreshFeed. postType must be non-null here because equals is called on it.
        if(popular){
            timeLineViewModel.setFeedType("popular");
        }else {
            if(!postType.equals("")){
                timeLineViewModel.setPostType(postType);
            }else {
                isRecentFeed = true;
                if(withoutFeeling)
                    timeLineViewModel.setFeedType("recent_without_feeling");
                else
                    timeLineViewModel.setFeedType("recent");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedHandler.initialize();
    }

    @Override
    public void refreshFeed(boolean isUpdateFromC) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: with hasNextPage true and currentPage 2, page 3 is requested; with hasNextPage
        // false the page is set to 10.
        if (hasNextPage) {
            this.timeLineViewModel.setPage(currentPage + 1);
        } else {
            this.timeLineViewModel.setPage(10);
        }

        if (isRecentFeed) {
            // Cached results go to showItems, which replaces the adapter contents; the live fetch
            // below still runs and its callback hands results to showFeed.
            this.timeLineViewModel.fetchCachedFeed(Objects.requireNonNull(getActivity()), () -> loadCachedFeed());
        }
        this.timeLineViewModel.fetchFeed(Objects.requireNonNull(getContext()), () -> loadNextFeed());
    }

    private void loadCachedFeed() {
        showItems(timeLineViewModel.getCachedFeed());
    }

    private void loadNextFeed() {
        showFeed(timeLineViewModel.getFeed(),true);
    }

    public void showItems(ArrayList<ItemHighlightViewModel> covers){
        // Clearing first makes this a replacement of the list rather than an append.
        adapter.clear();
        adapter.addItems(covers);
    }

    @Override
    protected void loadFeed(boolean isUpdateFromComposer) {
    }
}
