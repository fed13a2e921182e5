/*
 * Backs the poll screen. loadPoll fetches the poll post and keeps its poll part in the inherited
 * lovedContent. vote sends one chosen option, and notifyParticipants sends the reminder. Each
 * network call runs on an io thread and reports on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.FeedViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The poll screen: the poll, votes, and reminding those who have not voted.
 */
public class PollDetailModelHandler extends BaseModelHandler {

    public PollDetailModelHandler(Context context) {
        super(context);
    }

    public Observable<FeedViewModel> loadPoll(int postId, boolean refresh) {
        // refresh is passed straight to getFeed; the poll is stored before the post reaches the
        // main thread.
        return feedProvider.getFeed(postId, refresh)
                .subscribeOn(Schedulers.io())
                .map(feed -> Happy5DataBridge.toFeedViewModel(feed, getUserId()))
                .doOnNext(feed -> lovedContent = feed.getPoll())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> vote(int pollId, int optionId) {
        // Sends one option id for one poll id and passes the provider's result on unchanged.
        return feedProvider.vote(pollId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the poll's author may remind the participants.
     */
    public boolean canNotify(int authorId) {
        // Decided by the inherited isCurrentUser, comparing authorId with the signed-in user.
        return isCurrentUser(authorId);
    }

    public Observable<Object> notifyParticipants(int postId) {
        // Threaded like vote; the result is passed on as the provider gives it.
        return feedProvider.notifyParticipants(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
