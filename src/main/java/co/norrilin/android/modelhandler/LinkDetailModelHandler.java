/*
 * Loads a link post for its detail screen. getLink fetches the post on an io thread and converts
 * it with the current user's id. It records the link part in the inherited lovedContent before the
 * post reaches the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The link post screen.
 */
public class LinkDetailModelHandler extends BaseModelHandler {

    public LinkDetailModelHandler(Context context) {
        super(context);
    }

    /**
     * The post as last fetched, unless refresh asks the server again.
     */
    public Observable<FeedViewModel> getLink(int postId, boolean refresh) {
        // Each emission replaces lovedContent, so it always matches the link post delivered last.
        return feedProvider.getFeed(postId, refresh)
                .subscribeOn(Schedulers.io())
                .map(feed -> Happy5DataBridge.toFeedViewModel(feed, getUserId()))
                .doOnNext(feed -> lovedContent = feed.getLink())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
