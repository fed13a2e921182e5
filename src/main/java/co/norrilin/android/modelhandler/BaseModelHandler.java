/*
 * Shared base for screen handlers. It takes the user, feed, survey and common providers from the
 * application instance, and wraps feed provider calls in RxJava observables that do their work off
 * the main thread and deliver results on the Android main thread. Love, comment and post-view
 * calls record an analytics event only after the server emits a result. The current user is read
 * from preferences as stored JSON. Group lookups read the feed provider's selected group, which
 * saveGroup sets, and lovedContent holds the post whose love count is changed locally.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.Happy5Application;
import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.model.datamodel.requestmodel.CommentItemRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.CommentRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.MetaMentionRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.ShareRequestModel;
import co.norrilin.android.provider.CommonProvider;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.provider.SurveyProvider;
import co.norrilin.android.provider.UserProvider;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.android.viewmodel.HashtagViewModel;
import co.norrilin.android.viewmodel.MentionViewModel;
import co.norrilin.android.viewmodel.UserViewModel;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BaseModelHandler {
    protected Context context;
    protected final UserProvider userProvider;
    protected final FeedProvider feedProvider;
    protected final SurveyProvider surveyProvider;
    public final CommonProvider commonProvider;
    /**
     * The post a detail screen shows, set by the handler that loaded it; the love count changes
     * on it while the screen waits for the post to come back from the server.
     */
    protected BaseFeedViewModel lovedContent;
    /**
     * The providers come from the application instance when the handler is built, so that instance
     * must already exist.
     */
    public BaseModelHandler(Context context) {
        this.context = context;
        userProvider = Happy5Application.getApplicationInstance().getUserProvider();
        feedProvider = Happy5Application.getApplicationInstance().getFeedProvider();
        surveyProvider = Happy5Application.getApplicationInstance().getSurveyProvider();
        commonProvider = Happy5Application.getApplicationInstance().getCommonProvider();
    }

    /**
     * The id comes from shared preferences, not from a network call.
     */
    public int getUserId() {
        return PrefShareUtil.INSTANCE.getUserId();
    }

    /**
     * Parses the stored user JSON on a new thread and converts it to a view model on another new
     * thread. The result is delivered on the main thread.
     */
    public Observable<UserViewModel> loadCurrentUser() {
        return Observable.create((ObservableEmitter<UserDataModel> emitter) -> {
                    String userObjectString = PrefShareUtil.INSTANCE.getUserObject();
                    UserDataModel userDataModel = new Gson().fromJson(userObjectString, UserDataModel.class);
                    emitter.onNext(userDataModel);
                }
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(Happy5DataBridge::toUserViewModel)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does the same read and conversion as loadCurrentUser, but synchronously on the calling
     * thread. Because it is static, callers need no handler instance.
     */
    public static UserViewModel getCurrentUser() {
        String userObjectString = PrefShareUtil.INSTANCE.getUserObject();
        UserDataModel userDataModel = new Gson().fromJson(userObjectString, UserDataModel.class);
        return Happy5DataBridge.toUserViewModel(userDataModel);
    }

    /**
     * Compares against the id held in preferences.
     */
    public boolean isCurrentUser(int userId) {
        return getUserId() == userId;
    }

    /**
     * The request runs on a new thread. The "love" analytics event is sent on the main thread, and
     * only for an emitted response. If the request fails, no event is recorded.
     */
    public Observable<Object> loveItem(int id, String type, String postType, String source) {
        return feedProvider.love(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(o -> {
                    AnalyticProvider.trackPostEvent("love", type, id, postType, source);
                });
    }

    /**
     * Mirrors loveItem, but sends an unlove request and an "unlove" event.
     */
    public Observable<Object> unloveItem(int id, String type, String postType, String source) {
        return feedProvider.unlove(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(o -> {

                    AnalyticProvider.trackPostEvent("unlove", type, id, postType, source);
                });
    }

    /**
     * The content is trimmed, so it must not be null. For example, "  hi " is sent as "hi".
     * Mentions are converted to meta mentions, and the comment analytics event is sent only after
     * the server responds.
     */
    public Observable<Object> addComment(int id,
                                  String commentType,
                                  String content,
                                  boolean adminComment,
                                  ArrayList<MentionViewModel> mentions,
                                  String postType,
                                  String source) {
        ArrayList<MetaMentionRequestModel> metaMentionRequestModelArrayList = Happy5DataBridge.toMetaMentions(mentions);
        CommentItemRequestModel commentItemRequestModel = new CommentItemRequestModel()
                .setContent(content.trim())
                .setAdminComment(adminComment)
                .setMetaMentions(metaMentionRequestModelArrayList);

        return feedProvider.addComment(id,
                new CommentRequestModel()
                        .setComment(commentItemRequestModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    AnalyticProvider.trackComment(commentType, id, postType, source, adminComment);
                })
                ;
    }

    public Observable<Object> getPostDetails(int id) {
        return feedProvider.getPostDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> sendReaction(int id, String reaction) {
        return feedProvider.sendReaction(id, reaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null when no group is selected, while getGroupType returns "" in that case. Callers
     * must handle the two differently.
     */
    public String getGroupName() {
        // Calls getSelectedGroup twice, so the group that is checked for null is the same one read
        // only if nothing changes it in between.
        return feedProvider.getSelectedGroup() != null ? feedProvider.getSelectedGroup().getName() : null;
    }

    /**
     * Returns "" when no group is selected.
     */
    public String getGroupType() {
        return feedProvider.getSelectedGroup() != null ? feedProvider.getSelectedGroup().getGroupType() : "";
    }

    public int getGroupId() {
        // Falls back in order: the selected group's id, then the default group's data id, then -1.
        // After saveGroup(null) the selected group is a placeholder whose id is -1, so -1 is
        // returned even when a default group exists.
        return feedProvider.getSelectedGroup() != null ? feedProvider.getSelectedGroup().getId() : feedProvider.getDefaultGroup() != null ? feedProvider.getDefaultGroup().getData().getId() : -1;
    }

    //Analytics used
    public Observable<Object> viewSinglePost(int postId, String postType, boolean isMyPost, String source, String from, String clickTarget) {
        // The log line is written when the observable is built, even if it is never subscribed.
        // The analytics event waits for the server's response.
        AppLogger.Companion.log("Track", "single post:" + postId + "," + isMyPost);
        return feedProvider.viewPost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(o -> {
                    AnalyticProvider.trackPostView(postType, postId, source, from, isMyPost, clickTarget);
                })
                ;
    }

    /**
     * A null group is replaced by a placeholder: id -1, type "open", and the name that
     * StringProvider returns for "General". Callers therefore always see a selected group after
     * this call.
     */
    public void saveGroup(CoreGroupViewModel group) {
        if (group != null) {
            feedProvider.setSelectedGroup(new co.norrilin.android.datamodel.response.GroupDataModel(group));
        } else {
            co.norrilin.android.datamodel.response.GroupDataModel groupDataModel = new co.norrilin.android.datamodel.response.GroupDataModel();
            groupDataModel.setId(-1);
            groupDataModel.setName(StringProvider.getInstance().getString("General"));
            groupDataModel.setGroupType("open");
            feedProvider.setSelectedGroup(groupDataModel);
        }
    }

    /**
     * The response's data list is turned into hashtag view models on a new thread before being
     * delivered on the main thread.
     */
    public Observable<ArrayList<HashtagViewModel>> searchHashtags(String query, Integer groupId) {
        return feedProvider.searchHashtags(query, "0")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(response -> Happy5DataBridge.toHashtagViewModels(response.getData()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<HashtagViewModel>> searchHashtags(String query) {
        // Passes a null group id to the two-argument search.
        return searchHashtags(query, null);
    }

    public Observable<ArrayList<UserViewModel>> searchUsers(String query) {
        return searchUsers(query, null);
    }

    public Observable<ArrayList<UserViewModel>> searchUsers(String query, Integer groupId) {
        // A null groupId falls back to getGroupId(), so it can become -1 when no group is selected
        // and there is no default group.
        groupId = groupId == null ? getGroupId() : groupId;
        return feedProvider.searchUsers(groupId, query, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(Happy5DataBridge::toUserViewModels)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DataModel<TokenDataModel>> sharePost(int postId, SharePayload sharePayload) {
        return feedProvider.sharePost(postId, sharePayload)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This getter and the getters for stats, reactors, shares, views and comments below it all
     * follow the same pattern. Each makes its provider request on a new thread and returns the
     * untyped response on the main thread.
     */
    public Observable<Object> getPostSummary(int postId) {
        return feedProvider.getPostSummary(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getPostStats(int postId) {
        return feedProvider.getPostStats(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getPostReactors(int postId) {
        return feedProvider.getPostReactors(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getPostShares(int postId) {
        return feedProvider.getPostShares(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getPostViews(int postId) {
        return feedProvider.getPostViews(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getPostComments(int postId) {
        return feedProvider.getPostComments(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike addComment, the content is not trimmed, no admin flag is set and no analytics event
     * is sent.
     */
    public Observable<Object> replyToComment(int postId, int commentId, String content, ArrayList<MentionViewModel> mentions) {
        ArrayList<MetaMentionRequestModel> metaMentionRequestModelArrayList = Happy5DataBridge.toMetaMentions(mentions);
        return feedProvider.replyToComment(postId, commentId,
                new CommentRequestModel()
                        .setComment(new CommentItemRequestModel()
                                .setContent(content)
                                .setMetaMentions(metaMentionRequestModelArrayList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * 0 maps to "facebook" and 1 to "twitter". Any other value passes a null request model to the
     * provider.
     */
    public Observable<Object> shareTo(int postId, int shareSource) {
        ShareRequestModel shareRequestModel = null;
        if (shareSource == 0) {
            shareRequestModel = new ShareRequestModel().setShareTo("facebook");
        } else if (shareSource == 1) {
            shareRequestModel = new ShareRequestModel().setShareTo("twitter");
        }
        return feedProvider.shareTo(postId, shareRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Changes only the local count on lovedContent and sends nothing to the server. Does nothing
     * when no post is set.
     */
    public void incrementLoveCount() {
        if (lovedContent != null) {
            lovedContent.setLikeCount(lovedContent.getLikeCount() + 1);
        }
    }

    /**
     * Like incrementLoveCount, but subtracts one. There is no lower bound, so the count can go
     * below zero.
     */
    public void decrementLoveCount() {
        if (lovedContent != null) {
            lovedContent.setLikeCount(lovedContent.getLikeCount() - 1);
        }
    }

    public Observable<Object> deletePost(int postId) {
        return feedProvider.deletePost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * commentId is the comment's id as text; it must be a number.
     */
    public Observable<Object> deleteComment(int postId, String commentId) {
        // Integer.parseInt runs before the observable is built, so text that is not a number
        // throws NumberFormatException at call time rather than through onError.
        return feedProvider.deleteComment(postId, Integer.parseInt(commentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does nothing in this class.
     */
    public void release() {
    }
}
