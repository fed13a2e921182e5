/*
 * Shows posts for one hashtag. newInstance stores the name in the arguments. onCreate points
 * timeLineViewModel at that hashtag with the "hashtag" feed type. loadFeed fetches and passes the
 * results to showFeed.
 */
package co.norrilin.android.ui.feed;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

public class HashtagFeedFragment extends AbstractFeedFragment {

    private static final String TAG = "HashtagFeedFragment";

    public static HashtagFeedFragment newInstance(String hashtagName) {
        HashtagFeedFragment fragment = new HashtagFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hashtagName", hashtagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hashtagName is an inherited field; it is set on the view model together with the feed
        // type before any fetch can run.
        timeLineViewModel.setHashtag(hashtagName);
        timeLineViewModel.setFeedType("hashtag");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadFeed(boolean isUpdateFromComposer) {
        // Stops the refresh indicator, then fetches without choosing a page, unlike the group
        // feeds.
        mSwipeRefreshLayout.setRefreshing(false);
        this.timeLineViewModel.fetchFeed(Objects.requireNonNull(getContext()), () -> loadNextFeed());
    }

    private void loadNextFeed() {
        showFeed(timeLineViewModel.getFeed(), true);
    }
}
