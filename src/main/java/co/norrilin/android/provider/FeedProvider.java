/*
 * Wraps one Retrofit interface for posts, comments, search, feelings, labels and groups, and holds
 * in-memory state that screens share through one process-wide instance. Most methods forward their
 * arguments to a single endpoint and return its Observable without schedulers. A few sit in front
 * of caches: getFeed reads the post map that fetchFeed fills and deletePost, love and unlove
 * clear; getLabels returns stored labels; getGroups records a default group; the member lists keep
 * a cursor per list. Cache writes run in doOnNext, so they happen only when a response arrives, on
 * the thread that delivers it.
 */
package co.norrilin.android.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.datamodel.response.GroupDataModel;
import co.norrilin.android.model.datamodel.AwsSignDataModel;
import co.norrilin.android.model.datamodel.CommentDataModel;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.model.datamodel.FeelingDataModel;
import co.norrilin.android.model.datamodel.HashtagDataModel;
import co.norrilin.android.model.datamodel.LabelDataModel;
import co.norrilin.android.model.datamodel.NewLastPostDataModel;
import co.norrilin.android.model.datamodel.SearchDataModel;
import co.norrilin.android.model.datamodel.SkillDataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.model.datamodel.requestmodel.CommentRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.InviteMemberRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.ShareRequestModel;
import co.norrilin.android.repository.Repository;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.UserViewModel;

import com.fernandocejas.arrow.optional.Optional;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Posts, comments and groups. Keeps in memory what the screens share: the selected and current
 * group, the group detail, fetched posts by id, the feeling types, the labels and the paging
 * cursors of the member lists.
 */
public class FeedProvider {

    /**
     * Every constructor call overwrites this, so the most recently built FeedProvider is the one
     * getInstance returns.
     */
    private static FeedProvider instance;

    private final Context context;
    private final FeedApi api;

    /**
     * Posts keyed by id. They are written by fetchFeed and removed by deletePost, love and unlove,
     * and otherwise stay for the life of the instance.
     */
    private final Map<Integer, FeedDataModel> cachedFeeds = new HashMap<>();
    /**
     * Next-page cursors keyed by list kind plus group id, for example "members12" or "pending12".
     * A stored 0 means the last page of that list is already loaded.
     */
    private final Map<String, Integer> memberCursors = new HashMap<>();
    /**
     * Filled only by saveFeelings; a response from getFeelings is not stored here.
     */
    private DataModel<ArrayList<FeelingDataModel>> cachedFeelings;
    /**
     * Holds only the latest labels response, together with the two flags it was fetched with.
     */
    private DataModel<ArrayList<LabelDataModel>> cachedLabels;
    /**
     * These two flags are compared with the request's flags, so labels fetched for one flag pair
     * are never returned for another.
     */
    private boolean cachedLabelsAdmin;
    private boolean cachedLabelsAnnouncement;
    /**
     * Set by getGroups to the first group of a non-empty response, wrapped in a new DataModel.
     */
    private DataModel<co.norrilin.android.model.datamodel.GroupDataModel> defaultGroup;
    private DataModel<co.norrilin.android.model.datamodel.GroupDataModel> groupData;
    /**
     * selectedGroup and currentGroup use the response-package GroupDataModel, while defaultGroup
     * and groupData use the model-package one, so the two kinds can't be assigned to each other.
     */
    private GroupDataModel selectedGroup;
    private GroupDataModel currentGroup;
    private boolean groupUpdated;

    /**
     * Creates the Retrofit implementation of FeedApi, then registers this object as the shared
     * instance.
     */
    public FeedProvider(Context context, Repository repository) {
        this.context = context;
        this.api = repository.getRetrofit().create(FeedApi.class);
        instance = this;
    }

    /**
     * The application context is used so the long-lived instance does not keep the caller's
     * context.
     */
    public static FeedProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FeedProvider(context.getApplicationContext(), new Repository());
        }
        return instance;
    }

    // Posts

    /**
     * The post from memory unless refresh is set or it was never fetched.
     */
    public Observable<FeedDataModel> getFeed(int id, boolean refresh) {
        // Example: getFeed(7, false) with nothing cached calls fetchFeed, which stores post 7; a
        // second getFeed(7, false) emits that stored post with no request. getFeed(7, true) always
        // fetches and replaces the entry.
        FeedDataModel cached = cachedFeeds.get(id);
        if (!refresh && cached != null) {
            return Observable.just(cached);
        }
        return fetchFeed(id, false);
    }

    public Observable<FeedDataModel> fetchFeed(int id, boolean isNotification) {
        // A notification fetch sends notification=true; otherwise null is passed, so Retrofit
        // leaves the parameter out rather than sending false. The post is unwrapped from DataModel
        // and cached before downstream sees it.
        return api.getPost(id, isNotification ? true : null)
                .map(DataModel::getData)
                .doOnNext(feed -> cachedFeeds.put(id, feed));
    }

    public Observable<Object> getPostDetails(int id) {
        return api.getPostDetails(id);
    }

    public Observable<Object> createPost(PostRequestModel postRequestModel) {
        return api.createPost(postRequestModel);
    }

    public Observable<Object> deletePost(int id) {
        // The entry is removed as soon as this method is called, before the returned request is
        // subscribed, so the next getFeed for this id goes to the server.
        cachedFeeds.remove(id);
        return api.deletePost(id);
    }

    /**
     * Takes the post off the current user's saved list.
     */
    public Observable<Object> unsavePost(int id) {
        // The id fills the saved_posts path, so this acts on the saved entry, not on the post
        // itself.
        return api.unsavePost(id);
    }

    /**
     * A love or unlove drops the post from memory, so the next getFeed brings its new state.
     */
    public Observable<Object> love(int id) {
        // The removal sits in doOnNext, so it happens only after a response; an error leaves the
        // cached post in place.
        return api.love(id).doOnNext(o -> cachedFeeds.remove(id));
    }

    public Observable<Object> unlove(int id) {
        // Same as love: the cached post is dropped only when the unlove request returns a
        // response.
        return api.unlove(id).doOnNext(o -> cachedFeeds.remove(id));
    }

    public Observable<Object> sendReaction(int id, String reaction) {
        // The reaction goes out as a query parameter, not as a request body.
        return api.sendReaction(id, reaction);
    }

    public Observable<Object> viewPost(int id) {
        return api.viewPost(id);
    }

    public Observable<Object> getPostSummary(int id) {
        return api.getPostSummary(id);
    }

    public Observable<Object> getPostStats(int id) {
        return api.getPostStats(id);
    }

    public Observable<Object> getPostReactors(int id) {
        return api.getPostReactors(id);
    }

    public Observable<Object> getPostShares(int id) {
        return api.getPostShares(id);
    }

    public Observable<Object> getPostViews(int id) {
        return api.getPostViews(id);
    }

    public Observable<Object> getPostComments(int id) {
        return api.getPostComments(id);
    }

    public Observable<Object> vote(int pollId, int optionId) {
        // Both ids fill the path, so the vote targets one option of one poll.
        return api.vote(pollId, optionId);
    }

    public Observable<Object> notifyParticipants(int postId) {
        return api.notifyParticipants(postId);
    }

    public Observable<Object> shareTo(int id, ShareRequestModel shareRequestModel) {
        return api.shareTo(id, shareRequestModel);
    }

    public Observable<DataModel<TokenDataModel>> sharePost(int id, SharePayload sharePayload) {
        // Unlike shareTo, this posts the payload to the share_token endpoint and returns a token
        // model.
        return api.sharePost(id, sharePayload);
    }

    /**
     * Uploads the picture as JPEG to a signed address under folder; emits where it can be read, or
     * absent when there is no picture.
     */
    public Observable<Optional<String>> uploadPicture(Bitmap bitmap, Uri uri, String folder) {
        // With no bitmap, nothing is signed or uploaded, and absent is emitted at once.
        if (bitmap == null) {
            return Observable.just(Optional.absent());
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The whole image is compressed in memory at quality 90 (out of 100) before any request
        // starts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The body is built once and later sent as the PUT body to the signed address.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray());
        // Two requests run in order: signing, with "jpg" as the format and folder as the file
        // type, then a PUT of the bytes to the presigned address that signing returned.
        return api.signUpload("jpg", folder)
                .map(DataModel::getData)
                .flatMap(sign -> api.upload(sign.getPresignedUrl(), body)
                        .map(response -> {
                            // An Observable of Response emits for any HTTP status, so a non-2xx
                            // code is turned into an IOException error here; otherwise a failed
                            // upload would still emit a URL.
                            if (!response.isSuccessful()) {
                                throw new IOException("Upload failed: " + response.code());
                            }
                            // Emits the secure address from the signing reply, not the presigned
                            // address that was used for the upload.
                            return Optional.of(sign.getSecureUrl());
                        }));
    }

    // Comments

    /**
     * A page of comments; a null lastId asks for the first page.
     */
    public Observable<ArrayList<BaseCommentViewModel>> getComments(int postId, Integer lastId) {
        // Each comment data model in the page is converted into a comment view model by
        // Happy5DataBridge.
        return api.getComments(postId, lastId)
                .map(comments -> Happy5DataBridge.toCommentViewModels(comments.getData()));
    }

    public Observable<ArrayList<BaseCommentViewModel>> getPollComments(int postId, Integer lastId) {
        // Poll comments use the same endpoint and conversion as any other post's comments.
        return getComments(postId, lastId);
    }

    public Observable<ArrayList<BaseCommentViewModel>> getRecognitionGroupComments(int postId, Integer lastId) {
        // Also delegates to getComments, so these comments come from the same posts/{id}/comments
        // endpoint.
        return getComments(postId, lastId);
    }

    public Observable<Object> addComment(int id, CommentRequestModel commentRequestModel) {
        return api.addComment(id, commentRequestModel);
    }

    public Observable<Object> replyToComment(int postId, int commentId, CommentRequestModel commentRequestModel) {
        // The reply is posted under both the post id and the comment id, so it nests under that
        // comment.
        return api.replyToComment(postId, commentId, commentRequestModel);
    }

    public Observable<Object> deleteComment(int postId, int commentId) {
        return api.deleteComment(postId, commentId);
    }

    // Search

    public Observable<DataModel<ArrayList<HashtagDataModel>>> searchHashtags(String query, String lastId) {
        // Here lastId is a String, unlike the Integer cursors that the other search methods use.
        return api.searchHashtags(query, lastId);
    }

    public Observable<SearchDataModel> searchUsers(int groupId, String query, Integer cursor) {
        // A null cursor is left out of the query, which asks for the first page.
        return api.searchUsers(groupId, query, cursor);
    }

    // Feelings and labels

    /**
     * The feeling types saved by saveFeelings, else fetched.
     */
    public Observable<DataModel<ArrayList<FeelingDataModel>>> getFeelings() {
        // Example: until saveFeelings is called, every call goes to the network, because this
        // method does not keep what it fetches.
        if (cachedFeelings != null) {
            return Observable.just(cachedFeelings);
        }
        return api.getFeelings();
    }

    public void saveFeelings(DataModel<ArrayList<FeelingDataModel>> feelings) {
        // Stores the reference as given; passing null makes getFeelings fetch again.
        cachedFeelings = feelings;
    }

    /**
     * The labels fetched before, else fetched now.
     */
    public Observable<DataModel<ArrayList<LabelDataModel>>> getLabels(boolean adminLabel, boolean announcementLabel) {
        // Example: after labels are fetched with (true, false), a call with (true, false) returns
        // them without a request, but (false, false) fetches and replaces both the labels and the
        // flags. Alternating between two flag pairs therefore fetches on every call.
        if (cachedLabels != null && cachedLabelsAdmin == adminLabel
                && cachedLabelsAnnouncement == announcementLabel) {
            return Observable.just(cachedLabels);
        }
        return fetchLabels(adminLabel, announcementLabel);
    }

    public Observable<DataModel<ArrayList<LabelDataModel>>> fetchLabels(boolean adminLabel, boolean announcementLabel) {
        // fetchLabels always goes to the network; the cache and its flags change only when a
        // response arrives.
        return api.getLabels(adminLabel, announcementLabel)
                .doOnNext(labels -> {
                    cachedLabels = labels;
                    cachedLabelsAdmin = adminLabel;
                    cachedLabelsAnnouncement = announcementLabel;
                });
    }

    public Observable<ArrayList<AttributeViewModel>> getValues(Integer groupId) {
        // A null groupId leaves group_id out of the request; the skill models are converted into
        // attribute view models.
        return api.getValues(groupId)
                .map(values -> Happy5DataBridge.toAttributeViewModels(values.getData()));
    }

    public Observable<ArrayList<AttributeViewModel>> getValuesForEmployees(ArrayList<Integer> userIds) {
        // Retrofit expands the list into one user_ids[] parameter per id, for example
        // user_ids[]=3&user_ids[]=8.
        return api.getValuesForEmployees(userIds)
                .map(values -> Happy5DataBridge.toAttributeViewModels(values.getData()));
    }

    // Groups

    /**
     * The home groups. The first of them is the default group until another is selected.
     */
    public Observable<DataModel<ArrayList<co.norrilin.android.model.datamodel.GroupDataModel>>> getGroups() {
        return api.getGroups()
                .doOnNext(groups -> {
                    // A null or empty group list leaves defaultGroup as it was, which is null if
                    // no earlier call found a group.
                    if (groups.getData() != null && !groups.getData().isEmpty()) {
                        defaultGroup = new DataModel<>(groups.getData().get(0), 0, false);
                    }
                });
    }

    public Observable<DataModel<co.norrilin.android.model.datamodel.GroupDataModel>> fetchGroupDetail(int id) {
        return api.getGroupDetail(id);
    }

    public Observable<Object> fetchGroupInfo(int id) {
        return api.getGroupInfo(id);
    }

    public Observable<DataModel<ArrayList<NewLastPostDataModel>>> fetchLastPosts(int groupId) {
        return api.getLastPosts(groupId);
    }

    public Observable<Object> updateGroup(int id, GroupRequestModel groupRequestModel) {
        return api.updateGroup(id, groupRequestModel);
    }

    public Observable<Object> resetGroupConfiguration(int id) {
        return api.resetGroupConfiguration(id);
    }

    public Observable<Object> requestJoin(int id) {
        return api.joinGroup(id);
    }

    public Observable<Object> leaveGroup(int id) {
        return api.leaveGroup(id);
    }

    public Observable<Object> enableGroupNotification(int id) {
        return api.subscribeGroup(id);
    }

    public Observable<Object> disableGroupNotification(int id) {
        return api.unsubscribeGroup(id);
    }

    public Observable<Object> inviteMembers(int groupId, InviteMemberRequestModel inviteMemberRequestModel) {
        return api.inviteMembers(groupId, inviteMemberRequestModel);
    }

    public Observable<Object> approveRequest(int groupId, int userId) {
        return api.approveRequest(groupId, userId);
    }

    public Observable<Object> declineRequest(int groupId, int userId) {
        return api.declineRequest(groupId, userId);
    }

    public Observable<Object> fetchMembers(int groupId, int page) {
        // Pages by page number on groups/{id}/members, unlike getGroupMembers, which pages the
        // same path by cursor.
        return api.fetchMembers(groupId, page);
    }

    public Observable<Object> fetchModerators(int groupId, int page) {
        return api.fetchModerators(groupId, page);
    }

    public Observable<Object> fetchInvitees(int groupId, int page) {
        return api.fetchInvitees(groupId, page);
    }

    public Observable<Object> makeAdmin(int groupId, int userId) {
        return api.makeAdmin(groupId, userId);
    }

    public Observable<Object> removeMember(int groupId, int userId) {
        return api.removeMember(groupId, userId);
    }

    public Observable<Object> blockMember(int groupId, int userId) {
        return api.blockMember(groupId, userId);
    }

    public Observable<DataModel<ArrayList<UserDataModel>>> getEmployees(int groupId) {
        return api.getEmployees(groupId);
    }

    public Observable<DataModel<ArrayList<UserDataModel>>> getEmployeeDirectory(int groupId) {
        return api.getEmployeeDirectory(groupId);
    }

    public Observable<ArrayList<UserViewModel>> getGroupAdmins(int groupId, int limit) {
        // limit caps the number of admins requested, and the search-shaped response is converted
        // into user view models.
        return api.getGroupAdmins(groupId, limit).map(Happy5DataBridge::toUserViewModels);
    }

    /**
     * refresh asks for the first page; otherwise the page after the last one loaded, or nothing
     * once the last page (next cursor 0) has been loaded.
     */
    public Observable<ArrayList<UserViewModel>> getGroupMembers(int groupId, boolean refresh) {
        // The key keeps each group's cursor apart, and the "pending" prefix in the next method
        // keeps the two lists of one group apart.
        String key = "members" + groupId;
        // refresh ignores the stored cursor and sends none, so the first page is loaded and its
        // next cursor overwrites the old one.
        Integer cursor = refresh ? null : memberCursors.get(key);
        // Example: the first call sends no cursor and stores next cursor 40; the next call sends
        // 40 and stores 0; any later call emits an empty list with no request until refresh is
        // used.
        if (cursor != null && cursor == 0) {
            return Observable.just(new ArrayList<>());
        }
        // The next cursor is stored in doOnNext, before the page is mapped, so a failed request
        // leaves the stored cursor unchanged.
        return api.getGroupMembers(groupId, cursor)
                .doOnNext(page -> memberCursors.put(key, page.getNextCursor()))
                .map(Happy5DataBridge::toUserViewModels);
    }

    public Observable<ArrayList<UserViewModel>> getPendingGroupMembers(int groupId, boolean refresh) {
        // Same cursor scheme as getGroupMembers, on the pending_members endpoint.
        String key = "pending" + groupId;
        Integer cursor = refresh ? null : memberCursors.get(key);
        if (cursor != null && cursor == 0) {
            return Observable.just(new ArrayList<>());
        }
        return api.getPendingGroupMembers(groupId, cursor)
                .doOnNext(page -> memberCursors.put(key, page.getNextCursor()))
                .map(Happy5DataBridge::toUserViewModels);
    }

    /**
     * Only held here; nothing in this class reads it.
     */
    public GroupDataModel getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(GroupDataModel selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public DataModel<co.norrilin.android.model.datamodel.GroupDataModel> getDefaultGroup() {
        return defaultGroup;
    }

    /**
     * GroupMembersActivityModelHandler reads this to choose the group it invites into, so it must
     * be set before inviting.
     */
    public GroupDataModel getCurrentGroup() {
        return currentGroup;
    }

    public void setCurrentGroup(GroupDataModel currentGroup) {
        this.currentGroup = currentGroup;
    }

    public DataModel<co.norrilin.android.model.datamodel.GroupDataModel> getGroupData() {
        return groupData;
    }

    /**
     * Kept only for callers; fetchGroupDetail does not write it.
     */
    public void setGroupData(DataModel<co.norrilin.android.model.datamodel.GroupDataModel> groupData) {
        this.groupData = groupData;
    }

    /**
     * A flag that callers set and read; no method in this class changes it.
     */
    public boolean isGroupUpdated() {
        return groupUpdated;
    }

    public void setGroupUpdated(boolean groupUpdated) {
        this.groupUpdated = groupUpdated;
    }

    /**
     * The paths resolve against the base URL of the repository's Retrofit.
     */
    interface FeedApi {

        @GET("posts/{id}")
        Observable<DataModel<FeedDataModel>> getPost(@Path("id") int id, @Query("notification") Boolean notification);

        @GET("posts/{id}/details")
        Observable<Object> getPostDetails(@Path("id") int id);

        @POST("posts")
        Observable<Object> createPost(@Body PostRequestModel body);

        @DELETE("posts/{id}")
        Observable<Object> deletePost(@Path("id") int id);

        @DELETE("saved_posts/{id}")
        Observable<Object> unsavePost(@Path("id") int id);

        @POST("posts/{id}/love")
        Observable<Object> love(@Path("id") int id);

        @POST("posts/{id}/unlove")
        Observable<Object> unlove(@Path("id") int id);

        @POST("posts/{id}/reaction")
        Observable<Object> sendReaction(@Path("id") int id, @Query("reaction") String reaction);

        @POST("posts/{id}/view")
        Observable<Object> viewPost(@Path("id") int id);

        @GET("posts/{id}/summary")
        Observable<Object> getPostSummary(@Path("id") int id);

        @GET("posts/{id}/stats")
        Observable<Object> getPostStats(@Path("id") int id);

        @GET("posts/{id}/likers")
        Observable<Object> getPostReactors(@Path("id") int id);

        @GET("posts/{id}/shares")
        Observable<Object> getPostShares(@Path("id") int id);

        @GET("posts/{id}/viewers")
        Observable<Object> getPostViews(@Path("id") int id);

        @GET("posts/{id}/comments")
        Observable<Object> getPostComments(@Path("id") int id);

        @POST("poll/{poll_id}/vote/{option_id}")
        Observable<Object> vote(@Path("poll_id") int pollId, @Path("option_id") int optionId);

        @POST("posts/{id}/notify")
        Observable<Object> notifyParticipants(@Path("id") int id);

        @POST("posts/{id}/share")
        Observable<Object> shareTo(@Path("id") int id, @Body ShareRequestModel body);

        @POST("posts/{id}/share_token")
        Observable<DataModel<TokenDataModel>> sharePost(@Path("id") int id, @Body SharePayload body);

        @GET("uploads/aws_sign")
        Observable<DataModel<AwsSignDataModel>> signUpload(@Query("file_format") String fileFormat, @Query("file_type") String fileType);

        @PUT
        Observable<Response<Void>> upload(@Url String url, @Body RequestBody body);

        @GET("posts/{id}/comments")
        Observable<DataModel<ArrayList<CommentDataModel>>> getComments(@Path("id") int id, @Query("last_id") Integer lastId);

        @POST("posts/{id}/comments")
        Observable<Object> addComment(@Path("id") int id, @Body CommentRequestModel body);

        @POST("posts/{post_id}/comments/{comment_id}/replies")
        Observable<Object> replyToComment(@Path("post_id") int postId, @Path("comment_id") int commentId, @Body CommentRequestModel body);

        @DELETE("posts/{post_id}/comments/{comment_id}")
        Observable<Object> deleteComment(@Path("post_id") int postId, @Path("comment_id") int commentId);

        @GET("search_hashtags")
        Observable<DataModel<ArrayList<HashtagDataModel>>> searchHashtags(@Query("q") String query, @Query("last_id") String lastId);

        @GET("groups/{id}/search_members_v2")
        Observable<SearchDataModel> searchUsers(@Path("id") int groupId, @Query("q") String query, @Query("cursor") Integer cursor);

        @GET("feelings")
        Observable<DataModel<ArrayList<FeelingDataModel>>> getFeelings();

        @GET("labels")
        Observable<DataModel<ArrayList<LabelDataModel>>> getLabels(@Query("admin_label") boolean adminLabel, @Query("announcement_label") boolean announcementLabel);

        @GET("values")
        Observable<DataModel<ArrayList<SkillDataModel>>> getValues(@Query("group_id") Integer groupId);

        /**
         * Same values endpoint as getValues, filtered by user ids instead of by group.
         */
        @GET("values")
        Observable<DataModel<ArrayList<SkillDataModel>>> getValuesForEmployees(@Query("user_ids[]") List<Integer> userIds);

        @GET("groups/v2")
        Observable<DataModel<ArrayList<co.norrilin.android.model.datamodel.GroupDataModel>>> getGroups();

        @GET("groups/{id}")
        Observable<DataModel<co.norrilin.android.model.datamodel.GroupDataModel>> getGroupDetail(@Path("id") int id);

        @GET("groups/{id}/information")
        Observable<Object> getGroupInfo(@Path("id") int id);

        @GET("groups/{id}/last_posts")
        Observable<DataModel<ArrayList<NewLastPostDataModel>>> getLastPosts(@Path("id") int id);

        @PATCH("groups/{id}")
        Observable<Object> updateGroup(@Path("id") int id, @Body GroupRequestModel body);

        @POST("groups/{id}/reset_configuration")
        Observable<Object> resetGroupConfiguration(@Path("id") int id);

        @POST("groups/{id}/join_group")
        Observable<Object> joinGroup(@Path("id") int id);

        @POST("groups/{id}/leave_group")
        Observable<Object> leaveGroup(@Path("id") int id);

        @POST("groups/{id}/subscribe")
        Observable<Object> subscribeGroup(@Path("id") int id);

        @POST("groups/{id}/unsubscribe")
        Observable<Object> unsubscribeGroup(@Path("id") int id);

        @POST("groups/{id}/invite")
        Observable<Object> inviteMembers(@Path("id") int id, @Body InviteMemberRequestModel body);

        @POST("groups/{id}/requests/{user_id}/approve")
        Observable<Object> approveRequest(@Path("id") int id, @Path("user_id") int userId);

        @POST("groups/{id}/requests/{user_id}/decline")
        Observable<Object> declineRequest(@Path("id") int id, @Path("user_id") int userId);

        /**
         * Shares its path with getGroupMembers but pages by a page query, not a cursor.
         */
        @GET("groups/{id}/members")
        Observable<Object> fetchMembers(@Path("id") int id, @Query("page") int page);

        @GET("groups/{id}/moderators")
        Observable<Object> fetchModerators(@Path("id") int id, @Query("page") int page);

        @GET("groups/{id}/invitees")
        Observable<Object> fetchInvitees(@Path("id") int id, @Query("page") int page);

        @POST("groups/{id}/members/{user_id}/make_admin")
        Observable<Object> makeAdmin(@Path("id") int id, @Path("user_id") int userId);

        @DELETE("groups/{id}/members/{user_id}")
        Observable<Object> removeMember(@Path("id") int id, @Path("user_id") int userId);

        @POST("groups/{id}/members/{user_id}/block")
        Observable<Object> blockMember(@Path("id") int id, @Path("user_id") int userId);

        @GET("groups/{id}/employees")
        Observable<DataModel<ArrayList<UserDataModel>>> getEmployees(@Path("id") int id);

        @GET("groups/{id}/employee_directory")
        Observable<DataModel<ArrayList<UserDataModel>>> getEmployeeDirectory(@Path("id") int id);

        /**
         * Admins come back in the same SearchDataModel shape as the member searches, so one
         * converter handles both.
         */
        @GET("groups/{id}/admins")
        Observable<SearchDataModel> getGroupAdmins(@Path("id") int id, @Query("limit") int limit);

        @GET("groups/{id}/members")
        Observable<SearchDataModel> getGroupMembers(@Path("id") int id, @Query("cursor") Integer cursor);

        @GET("groups/{id}/pending_members")
        Observable<SearchDataModel> getPendingGroupMembers(@Path("id") int id, @Query("cursor") Integer cursor);
    }
}
