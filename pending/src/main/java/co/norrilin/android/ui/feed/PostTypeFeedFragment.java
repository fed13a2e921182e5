package co.norrilin.android.ui.feed;

import android.os.Bundle;

/**
 * Feed of one post type across groups: 3 feeling, 4 recognition, 5 poll (the types
 * PostTypeFeedActivity is opened with).
 */
public class PostTypeFeedFragment extends AbstractFeedFragment {

    public static PostTypeFeedFragment newInstance(int postType) {
        PostTypeFeedFragment fragment = new PostTypeFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("postTypeCode", postType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (getArguments().getInt("postTypeCode")) {
            case 3:
                timeLineViewModel.setPostType("feeling");
                break;
            case 4:
                timeLineViewModel.setPostType("recognition");
                break;
            case 5:
                timeLineViewModel.setPostType("poll");
                break;
        }
    }

    /**
     * Loads the list again, as after a post was made from the activity's menu.
     */
    public void refresh(boolean stateChanged) {
        refreshFeed(stateChanged);
    }
}
