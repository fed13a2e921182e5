/*
 * Same load-and-cache flow as UnknownDetailModelHandler, but the counters act on the feed's video
 * part. loadFeed replays cachedFeed unless isNotification is true or nothing is cached yet;
 * otherwise it fetches, converts with the current user's id, caches, and only then hands the
 * result to the main thread. countLove and countUnlove dereference cachedFeed, so they need a
 * prior successful load.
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

public class VideoDetailModelHandler extends BaseModelHandler {

    private FeedViewModel cachedFeed;

    public VideoDetailModelHandler(Context context) {
        super(context);
    }

    public Observable<FeedViewModel> loadFeed(int feedId, boolean isNotification) {
        // The cached feed is reused unless the caller asks for a fresh load
        if (!isNotification && cachedFeed != null) {
            // Emits synchronously, so a cached feed reaches the subscriber on its own thread
            // rather than the main thread.
            return Observable.just(cachedFeed);
        } else {
            return feedProvider.fetchFeed(feedId, isNotification)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread())
                    .map(VideoDetailModelHandler::toFeedViewModel)
                    .doOnNext(this::cacheFeed)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    private static FeedViewModel toFeedViewModel(FeedDataModel feedDataModel) throws Exception {
        return Happy5DataBridge.toFeedViewModel(feedDataModel, PrefShareUtil.INSTANCE.getUserId());
    }

    private void cacheFeed(FeedViewModel feed) throws Exception {
        cachedFeed = feed;
    }

    public void countLove() {
        // Throws NullPointerException if no load has emitted yet.
        cachedFeed.getVideo().countLove();
    }

    public void countUnlove() {
        cachedFeed.getVideo().countUnlove();
    }
}
