/*
 * Searches posts, groups and hashtags, and remembers recently opened groups in preferences. Posts
 * and groups each have a cursor kept in the handler. search and searchGroups pass their cursor to
 * the provider and, once a page arrives, move it to the last item's id; refresh clears it first.
 * searchHashtags ignores refresh. addRecentGroup rewrites a comma-separated string of ids in
 * Prefs.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.HashtagViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Search of posts, groups and hashtags, a page at a time (refresh starts again from the first
 * page), and the groups opened from a search.
 */
public class SearchModelHandler extends BaseModelHandler {

    /**
     * The id of the last post delivered by search; null asks for the first page.
     */
    private Integer lastPostId;
    /**
     * The id of the last group delivered by searchGroups; null asks for the first page.
     */
    private Integer lastGroupId;

    public SearchModelHandler(Context context) {
        super(context);
    }

    public Observable<ArrayList<FeedViewModel>> search(String query, boolean refresh, Integer groupId) {
        if (refresh) {
            lastPostId = null;
        }
        // groupId narrows the post search; it is passed to the provider as it is given.
        return commonProvider.searchPosts(query, lastPostId, groupId)
                .subscribeOn(Schedulers.io())
                .map(posts -> {
                    ArrayList<FeedViewModel> feeds = new ArrayList<>();
                    for (FeedDataModel post : posts.getData()) {
                        feeds.add(Happy5DataBridge.toFeedViewModel(post, getUserId()));
                        // Overwritten per post, so the cursor ends on the last one; an empty page
                        // keeps the old cursor, and the next call repeats that request.
                        lastPostId = post.getId();
                    }
                    return feeds;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<CoreGroupViewModel>> searchGroups(String query, boolean refresh) {
        if (refresh) {
            lastGroupId = null;
        }
        // After conversion, the cursor moves to the id of the last group in the list; an empty
        // list keeps the old cursor.
        return commonProvider.searchGroups(query, lastGroupId)
                .subscribeOn(Schedulers.io())
                .map(Happy5DataBridge::toCoreGroupViewModels)
                .doOnNext(groups -> lastGroupId = groups.isEmpty() ? lastGroupId : Integer.valueOf(groups.get(groups.size() - 1).getId()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * refresh is not used; each call runs the inherited one-argument searchHashtags.
     */
    public Observable<ArrayList<HashtagViewModel>> searchHashtags(String query, boolean refresh) {
        return searchHashtags(query);
    }

    /**
     * Keeps the ids of the groups opened from search, newest first, in "recentGroups".
     */
    public void addRecentGroup(int groupId) {
        // The ids are stored joined by commas, such as "7,3,9".
        String recent = Prefs.getString("recentGroups", "");
        // The new id goes first, and the loop appends the old ids except that one, so a repeat
        // moves to the front: adding 3 to "7,3,9" gives "3,7,9".
        StringBuilder groups = new StringBuilder(String.valueOf(groupId));
        for (String id : recent.split(",")) {
            // Empty pieces, which the stored default yields, are skipped.
            if (!id.isEmpty() && !id.equals(String.valueOf(groupId))) {
                groups.append(',').append(id);
            }
        }
        Prefs.putString("recentGroups", groups.toString());
    }
}
