/*
 * Loads one feed item for a detail screen and keeps the converted view model in cachedFeed, so the
 * love counters change the same object loadFeed emitted. loadFeed either replays that object or
 * fetches from feedProvider, converts it with the current user's id and caches it. countLove and
 * countUnlove must come after a load has emitted, because they dereference cachedFeed and throw
 * NullPointerException while it is null.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps one fetched feed so countLove and countUnlove act on the same view model that
 * loadFeed produced.
 */
public class UnknownDetailModelHandler extends BaseModelHandler {

    /**
     * Null until the first fetched feed passes through cacheFeed; it is replaced by each later
     * fetch.
     */
    private FeedViewModel cachedFeed;

    public UnknownDetailModelHandler(Context context) {
        super(context);
    }

    public Observable<FeedViewModel> loadFeed(int feedId, boolean isNotification) {
        // The cached feed is reused unless the caller asks for a fresh load
        if (!isNotification && cachedFeed != null) {
            // Observable.just emits the cached object at once on the subscribing thread, with no
            // scheduler switch.
            return Observable.just(cachedFeed);
        } else {
            return feedProvider.fetchFeed(feedId, isNotification)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(UnknownDetailModelHandler::toFeedViewModel)
                    .doOnNext(this::cacheFeed);
        }
    }

    private static FeedViewModel toFeedViewModel(FeedDataModel feedDataModel) throws Exception {
        // The stored user id goes into the conversion together with the raw feed.
        return Happy5DataBridge.toFeedViewModel(feedDataModel, PrefShareUtil.INSTANCE.getUserId());
    }

    private void cacheFeed(FeedViewModel feed) throws Exception {
        cachedFeed = feed;
    }

    public void countLove() {
        // Acts on whatever feed the last load cached, not on a feed id passed by the caller.
        cachedFeed.getUnknown().countLove();
    }

    public void countUnlove() {
        cachedFeed.getUnknown().countUnlove();
    }
}
