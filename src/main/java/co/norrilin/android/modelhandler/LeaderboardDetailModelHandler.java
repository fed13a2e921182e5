/*
 * Loads a leaderboard post for its detail screen. getPost fetches the post on an io thread and
 * converts it with the current user's id. It keeps the leaderboard part in the inherited
 * lovedContent and then delivers the post on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The leaderboard post screen.
 */
public class LeaderboardDetailModelHandler extends BaseModelHandler {

    public LeaderboardDetailModelHandler(Context context) {
        super(context);
    }

    /**
     * The post as last fetched, unless refresh asks the server again.
     */
    public Observable<FeedViewModel> getPost(int postId, boolean refresh) {
        // lovedContent is overwritten on each emission, so it holds the leaderboard of the post
        // loaded last.
        return feedProvider.getFeed(postId, refresh)
                .subscribeOn(Schedulers.io())
                .map(feed -> Happy5DataBridge.toFeedViewModel(feed, getUserId()))
                .doOnNext(feed -> lovedContent = feed.getLeaderboard())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
