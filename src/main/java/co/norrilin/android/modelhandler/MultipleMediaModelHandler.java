/*
 * Loads a post of several photos and videos for its screen. fetchPost fetches it on an io thread
 * and converts it with the current user's id. It stores the multiple-media part in the inherited
 * lovedContent, then delivers the post on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The post of several photos and videos.
 */
public class MultipleMediaModelHandler extends BaseModelHandler {

    public MultipleMediaModelHandler(Context context) {
        super(context);
    }

    /**
     * The post as last fetched, unless refresh asks the server again.
     */
    public Observable<FeedViewModel> fetchPost(int postId, boolean refresh) {
        // lovedContent is replaced on every emission, so it reflects the multiple-media part of
        // the post fetched last.
        return feedProvider.getFeed(postId, refresh)
                .subscribeOn(Schedulers.io())
                .map(feed -> Happy5DataBridge.toFeedViewModel(feed, getUserId()))
                .doOnNext(feed -> lovedContent = feed.getMultipleMedia())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
