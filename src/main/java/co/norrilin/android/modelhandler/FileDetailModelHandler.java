package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileDetailModelHandler extends BaseModelHandler {

    private FeedViewModel cachedFeed;

    public FileDetailModelHandler(Context context) {
        super(context);
    }

    /**
     * Uses the same caching rule as the feeling detail handler. It goes to the network only when
     * refresh is true or no file is cached; otherwise it emits the cached model.
     */
    public Observable<FeedViewModel> loadFile(final int fileId, boolean refresh) {
        if (refresh || cachedFeed == null) {
            return feedProvider.getFeed(fileId, refresh)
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

    /**
     * Counts the user's love or unlove on the cached file model, which the
     * screen's next quiet load shows. loadFile must have filled the cache first, otherwise
     * cachedFeed is null.
     */
    public void countLove() {
        cachedFeed.getFile().countLove();
    }

    public void countUnlove() {
        cachedFeed.getFile().countUnlove();
    }
}
