/*
 * Shows a group's feed and fetches posts only for members. newInstance carries the group, name,
 * post type, popular flag and membership status. onCreate chooses the feed kind on the inherited
 * timeLineViewModel. loadFeed sets the page and fetches live posts, plus cached ones for the
 * recent feed. Picking a label opens LabelFeedActivity scoped to this group.
 */
package co.norrilin.android.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class GroupFeedFragment extends AbstractFeedFragment {

    private static final String TAG = AbstractFeedFragment.class.getSimpleName();

    boolean isRecentFeed = false;

    public static GroupFeedFragment newInstance(Integer groupId, String groupName, String membershipStatus, String postType, boolean popular) {
        GroupFeedFragment fragment = new GroupFeedFragment();
        Bundle bundle = new Bundle();
        // A null groupId leaves the "groupId" key out of the bundle.
        if (groupId != null) {
            bundle.putInt("groupId", groupId);
        }
        bundle.putString("groupName", groupName);
        bundle.putBoolean("ARG_IS_POPULAR", popular);
        bundle.putString("postType", postType);
        bundle.putString("ARG_MEMBERSHIP_STATUS", membershipStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedHandler.initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Popular takes precedence. Otherwise a non-empty postType picks that type, while an empty
        // one picks the recent feed and marks isRecentFeed so loadFeed also pulls cached posts.
        // postType must be non-null because equals is called on it.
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
    protected void loadFeed(boolean isUpdateFromComposer) {
        // Nothing is fetched unless membershipStatus is exactly "member"; it must be non-null
        // since equals is called on it.
        if (membershipStatus.equals("member")) {
            mSwipeRefreshLayout.setRefreshing(false);
            // Example: hasNextPage true and currentPage 4 gives page 5; hasNextPage false gives
            // page 10.
            if (hasNextPage) {
                this.timeLineViewModel.setPage(currentPage + 1);
            } else {
                this.timeLineViewModel.setPage(10);
            }

            if (isRecentFeed) {
                // The cached callback replaces the adapter contents through showItems,
                // independently of the live fetch that follows.
                this.timeLineViewModel.fetchCachedFeed(Objects.requireNonNull(getActivity()), () -> loadCachedFeed());
            }
            this.timeLineViewModel.fetchFeed(Objects.requireNonNull(getContext()), () -> loadNextFeed());
        }
    }

    private void loadCachedFeed() {
        showItems(timeLineViewModel.getCachedFeed());
    }

    private void loadNextFeed() {
        showFeed(timeLineViewModel.getFeed(),true);
    }

    public void showItems(ArrayList<ItemHighlightViewModel> covers){
        // Clear then add, so the cached list replaces whatever was shown.
        adapter.clear();
        adapter.addItems(covers);
    }

    @Override
    protected void onLabelSelected(LabelSelected pLabelSelected) {
        // The label and this fragment's groupId travel as extras; LabelFeedActivity finishes at
        // once if the label extra is missing.
        Intent intent = new Intent(getActivity(), LabelFeedActivity.class);
        intent.putExtra("EXTRA_LABEL_SELECTED", pLabelSelected);
        intent.putExtra("EXTRA_GROUP_ID",groupId);
        startActivity(intent);
    }
}
