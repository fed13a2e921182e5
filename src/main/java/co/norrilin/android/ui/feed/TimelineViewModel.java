/*
 * Keeps the feed endpoint's query parameters in a map and, on each fetch, sends a copy with the
 * current page added. It turns the response into FeedViewModel items through Happy5DataBridge,
 * tagged with the stored user id. Setters only add or replace entries and nothing removes one, so
 * a filter stays set for the life of the object. fetchFeed replaces the whole list rather than
 * appending, and fetchCachedFeed fills a separate list from another endpoint. Callers should read
 * getFeed or getCachedFeed from inside the callback they pass.
 */
package co.norrilin.android.ui.feed;

import android.app.Activity;
import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.repository.Repository;
import co.norrilin.android.v2.data.remote.ApiHelper;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The filters of one feed list (type, post type, group, hashtag, label, employee, dates, page) and
 * the last page fetched with them. Each fetch calls back on the main thread once its list is set;
 * a failed fetch leaves an empty list.
 */
public class TimelineViewModel {

    /**
     * Created once per instance from the Retrofit object the Repository provides.
     */
    private final TimelineApi api = new Repository().getRetrofit().create(TimelineApi.class);
    /**
     * Keys are sent unchanged as query parameters; setting group_id twice keeps only the last
     * value.
     */
    private final Map<String, String> query = new HashMap<>();
    private ArrayList<FeedViewModel> feed = new ArrayList<>();
    private ArrayList<ItemHighlightViewModel> cachedFeed = new ArrayList<>();
    /**
     * Starts at 1, and refreshTimeline resets it to 1.
     */
    private int page = 1;

    public void setFeedType(String feedType) {
        query.put("feed_type", feedType);
    }

    public void setPostType(String postType) {
        query.put("post_type", postType);
    }

    public void setGroupId(int groupId) {
        query.put("group_id", String.valueOf(groupId));
    }

    public void setHashtag(String hashtag) {
        query.put("hashtag", hashtag);
    }

    public void setLabelId(int labelId) {
        query.put("label_id", String.valueOf(labelId));
    }

    public void setEmployeeId(int employeeId) {
        // Stored under user_id, so the feed is filtered by that id.
        query.put("user_id", String.valueOf(employeeId));
    }

    public void setStartDate(String startDate) {
        // A null date is skipped and any earlier start_date stays in the query.
        if (startDate != null) query.put("start_date", startDate);
    }

    public void setDueDate(String dueDate) {
        if (dueDate != null) query.put("due_date", dueDate);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public ArrayList<FeedViewModel> getFeed() {
        return feed;
    }

    public ArrayList<ItemHighlightViewModel> getCachedFeed() {
        return cachedFeed;
    }

    /**
     * Fetches the page set by setPage.
     */
    public void fetchFeed(Context context, Runnable callback) {
        // The page goes into a copy, so query never holds a page entry. For example, query
        // {post_type=poll} with page 3 is sent as post_type=poll&page=3.
        Map<String, String> pageQuery = new HashMap<>(query);
        pageQuery.put("page", String.valueOf(page));
        // Because subscribeOn comes after map, both the request and the conversion run on the io
        // scheduler, and only the subscriber runs on the main thread.
        api.getFeeds(pageQuery)
                .map(TimelineViewModel::toFeedViewModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feeds -> {
                    // The new page replaces the previous list; a caller that wants to append must
                    // copy the items before the next fetch.
                    feed = feeds;
                    callback.run();
                }, throwable -> {
                    // The error is dropped and the callback still runs, so callers see an empty
                    // list rather than an error.
                    feed = new ArrayList<>();
                    callback.run();
                });
    }

    /**
     * Starts again from the first page.
     */
    public void refreshTimeline(Context context, Runnable callback) {
        page = 1;
        // The filters in query stay as they are; only the page goes back to 1.
        fetchFeed(context, callback);
    }

    /**
     * The highlighted posts, shown in the strip above the list.
     */
    public void fetchCachedFeed(Activity activity, Runnable callback) {
        ApiHelper.Factory.createApiHelper(null).getHighlighted(true)
                .map(data -> {
                    ArrayList<ItemHighlightViewModel> items = new ArrayList<>();
                    for (FeedViewModel feed : toFeedViewModels(data)) {
                        items.add(new ItemHighlightViewModel(feed, false));
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    cachedFeed = items;
                    callback.run();
                }, throwable -> {
                    // Unlike fetchFeed, this prints the stack trace before falling back to an
                    // empty list.
                    throwable.printStackTrace();
                    cachedFeed = new ArrayList<>();
                    callback.run();
                });
    }

    /**
     * Reads the user id from PrefShareUtil on each call. An exception thrown here, such as a null
     * getData(), reaches the error handler of the caller's stream and so ends in an empty list.
     */
    private static ArrayList<FeedViewModel> toFeedViewModels(DataModel<ArrayList<FeedDataModel>> data) {
        ArrayList<FeedViewModel> feeds = new ArrayList<>();
        for (FeedDataModel feed : data.getData()) {
            feeds.add(Happy5DataBridge.toFeedViewModel(feed, PrefShareUtil.INSTANCE.getUserId()));
        }
        return feeds;
    }

    interface TimelineApi {

        /**
         * Resolved against the Retrofit base URL, with every map entry appended as a query
         * parameter.
         */
        @GET("feeds")
        Observable<DataModel<ArrayList<FeedDataModel>>> getFeeds(@QueryMap Map<String, String> query);
    }
}
