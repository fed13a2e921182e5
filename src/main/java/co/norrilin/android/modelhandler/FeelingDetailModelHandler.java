/*
 * Loads one feed item for a feeling detail screen and keeps the last converted view model, so
 * later calls that do not ask for a refresh are answered from memory without a request.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeelingDetailModelHandler extends BaseModelHandler {

    /**
     * Set only after a successful fetch, and stays null until one completes.
     */
    private FeedViewModel cachedFeed;

    public FeelingDetailModelHandler(Context context) {
        super(context);
    }

    /**
     * A fetch happens when refresh is true or nothing is cached. For example, loadFeed(5, false)
     * first fetches, then a second loadFeed(5, false) returns the cached model even if it belonged
     * to another id. The conversion runs after observeOn, so it runs on the main thread.
     */
    public Observable<FeedViewModel> loadFeed(final int feedId, boolean refresh) {
        if (refresh || cachedFeed == null) {
            return feedProvider.getFeed(feedId, refresh)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(feedDataModel -> Happy5DataBridge.toFeedViewModel(feedDataModel, PrefShareUtil.INSTANCE.getUserId()))
                    .doOnNext(feedViewModel -> setCachedFeed(feedViewModel));
        }
        return Observable.just(cachedFeed);
    }

    private void setCachedFeed(FeedViewModel cachedFeed) {
        this.cachedFeed = cachedFeed;
    }
}
