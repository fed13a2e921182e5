/*
 * Declares the calls the v2 screens use for server data and for stored session values. It holds no
 * logic of its own, so an implementation supplies both halves. Server calls return an RxJava
 * Observable, and most results come wrapped in DataModel. A few come back bare: login,
 * getWhiteLabel, the search calls and the chat calls. login, submitDeviceOtp and getAuth each
 * yield a LoginDataModel of the kind saveLogin accepts, and the local getters and setters read and
 * write the session values.
 */
package co.norrilin.android.v2.data;

import java.util.ArrayList;

import co.norrilin.android.model.datamodel.AboutUsDataModel;
import co.norrilin.android.model.datamodel.ActivationStatusDataModel;
import co.norrilin.android.model.datamodel.AuthRequestModel;
import co.norrilin.android.model.datamodel.AwsSignDataModel;
import co.norrilin.android.model.datamodel.AwsSignVideoDataModel;
import co.norrilin.android.model.datamodel.ColorDataModel;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FabModel;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.model.datamodel.FeelingDataModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.HashtagDataModel;
import co.norrilin.android.model.datamodel.LabelDataModel;
import co.norrilin.android.model.datamodel.LocaleDataModel;
import co.norrilin.android.model.datamodel.LoginDataModel;
import co.norrilin.android.model.datamodel.LogoutDataModel;
import co.norrilin.android.model.datamodel.OrgNameDataModel;
import co.norrilin.android.model.datamodel.PictureDataModel;
import co.norrilin.android.model.datamodel.RecognitionConfigDataModel;
import co.norrilin.android.model.datamodel.SearchDataModel;
import co.norrilin.android.model.datamodel.SurveyDataModel;
import co.norrilin.android.model.datamodel.UrlInfoDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.model.datamodel.requestmodel.EditProfileRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.LogoutRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel;
import co.norrilin.android.v2.data.model.Conversation;
import co.norrilin.android.v2.data.model.Learning;
import co.norrilin.android.v2.data.model.LearningHistoryDataModel;
import co.norrilin.android.v2.data.model.Message;
import co.norrilin.android.v2.data.model.Mission;
import co.norrilin.android.v2.data.model.UserStatusDataModel;
import co.norrilin.android.v2.data.model.request.AwsSignMultipleRequest;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.remote.request.AuthRequest;
import co.norrilin.android.v2.data.remote.request.AuthSubmit;
import co.norrilin.android.v2.data.model.PopupQuizVoteDataModel;
import co.norrilin.android.v2.data.remote.request.AddMessageRequest;
import co.norrilin.android.v2.data.remote.request.ChangePasswordRequest;
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest;
import co.norrilin.android.v2.data.remote.request.LoginRequest;
import co.norrilin.android.v2.data.remote.request.RegisterTokenRequest;
import co.norrilin.android.v2.data.remote.request.ResetPasswordRequest;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * The v2 screens' single entry to the server (ApiHelper, AwsHelper, the chat API) and to the
 * stored session (Hawk). Declared in Java so that Kotlin callers can use a getter/setter pair
 * both as calls and as a property.
 */
public interface DataManager {

    // Server

    Observable<LoginDataModel> login(LoginRequest request);

    Observable<DataModel<ActivationStatusDataModel>> resendVerificationCode(String email, String teamName);

    Observable<DataModel<OrgNameDataModel>> checkOrganization(String teamName);

    Observable<LocaleDataModel> getWhiteLabel();

    /**
     * Returns the raw Retrofit Response with a Void body, so a caller can judge success only by
     * the HTTP status; there is no parsed payload.
     */
    Observable<Response<Void>> registerToken(RegisterTokenRequest request);

    Observable<DataModel<UserDataModel>> getMe();

    Observable<DataModel<AboutUsDataModel>> getAboutUs();

    /**
     * Fetches the chat token from the server. getStoredChatToken and setStoredChatToken hold a
     * session copy of such a value, so a caller can keep what this call returned instead of
     * fetching it again.
     */
    Observable<DataModel<String>> getChatToken();

    Observable<DataModel<Integer>> getNotificationsUnseenCount();

    /**
     * Like the other Observable<Object> calls (joinGroup, createPost, editPost, viewPost and
     * more), the response is untyped, so callers only react to success or error. The boxed Integer
     * id lets null through at the type level, and what follows is left to the implementation.
     */
    Observable<Object> clearNotificationUnseen(Integer id);

    Observable<DataModel<SharePayload>> getPayloadFromToken(String token);

    Observable<DataModel<GroupDataModel>> getGroupDetail(int id);

    Observable<Object> joinGroup(int id);

    /**
     * Both flags are primitive booleans, so each call must state both label kinds explicitly.
     */
    Observable<DataModel<ArrayList<LabelDataModel>>> getLabel(boolean adminLabel, boolean announcementLabel);

    Observable<DataModel<UrlInfoDataModel>> getUrlInfo(String url);

    /**
     * Pages by a String lastId. The method name is spelled getHastagSuggestion, and
     * implementations and callers must use that exact name.
     */
    Observable<DataModel<ArrayList<HashtagDataModel>>> getHastagSuggestion(String query, String lastId);

    /**
     * Pages by cursor. nextCursor is a boxed Integer, so the type lets a first request pass null
     * before any cursor exists. getColleagues pages the same way and also takes a nullable limit.
     */
    Observable<SearchDataModel> searchGroupMembers(int groupId, String query, Integer nextCursor);

    /**
     * One upload path: an awsSign* call returns sign data wrapped in DataModel, then uploadAws
     * sends the RequestBody to a presigned URL. The data is a list for this multiple variant, a
     * single entry for the image and attachment variants, and a video-specific model for
     * awsSignVideo.
     */
    Observable<DataModel<ArrayList<AwsSignDataModel>>> awsSignMultipleMedia(AwsSignMultipleRequest request);

    Observable<DataModel<AwsSignDataModel>> awsSignImage(String fileFormat, String fileType);

    Observable<DataModel<AwsSignDataModel>> awsSignAttachment(String fileName, String fileType);

    Observable<DataModel<AwsSignVideoDataModel>> awsSignVideo(String fileFormat, String fileType);

    /**
     * Returns Response<Void>, so the upload's outcome is read from the HTTP status alone.
     */
    Observable<Response<Void>> uploadAws(String presignedUrl, RequestBody file);

    Observable<Object> createPost(PostRequestModel request);

    Observable<Object> editPost(int postId, PostRequestModel request);

    /**
     * getLearningPlan and getMyLearningHistory both take a user id and a state String, but they
     * return different element types: Learning versus LearningHistoryDataModel.
     */
    Observable<DataModel<ArrayList<Learning>>> getLearningPlan(int userId, String state);

    Observable<DataModel<ArrayList<Mission>>> getMissions(int missionsId, int userId);

    Observable<DataModel<FeedDataModel>> getSingleFeed(int id);

    Observable<DataModel<ArrayList<FeedDataModel>>> getHighlighted(boolean highlighted);

    Observable<Object> viewPost(int id);

    Observable<Object> unHighlightedPost(int postId);

    Observable<SearchDataModel> getColleagues(String query, Integer limit, Integer cursor);

    Observable<DataModel<ArrayList<GroupDataModel>>> getGroupList();

    Observable<DataModel<GroupDataModel>> createGroup(GroupRequestModel body);

    Observable<DataModel<ArrayList<LearningHistoryDataModel>>> getMyLearningHistory(int userId, String state);

    Observable<Object> editProfile(EditProfileRequestModel request);

    Observable<Object> changePassword(ChangePasswordRequest request);

    Observable<DataModel<SurveyDataModel>> getPopupQuiz(Integer id);

    Observable<DataModel<PopupQuizVoteDataModel>> votePopupQuiz(Integer pollId, Integer optionId);

    /**
     * The chat calls return bare models rather than DataModel. Their types match the chat API's
     * own endpoints, such as getConversations in ApiChatHelper.
     */
    Observable<ArrayList<Conversation>> getConversations();

    Observable<ArrayList<Message>> getMessages(int conversationId);

    Observable<Message> addMessage(AddMessageRequest request);

    /**
     * periodBegin and periodEnd are plain Strings, so the caller must supply the format the server
     * expects.
     */
    Observable<DataModel<UserDataModel>> getUserProfile(int userId, String periodBegin, String periodEnd);

    Observable<DataModel<RecognitionConfigDataModel>> getRecognitionConfig();

    Observable<DataModel<LogoutDataModel>> logout(LogoutRequestModel request);

    Observable<Conversation> createConversation(CreateConversationRequest request);

    Observable<DataModel<UserStatusDataModel>> checkUserStatus(String email);

    Observable<Object> submitNewActivationCode(ResetPasswordRequest request);

    /**
     * Two-step device check. requestDeviceOtp sends an AuthRequest and returns an
     * AuthRequestModel. submitDeviceOtp then sends an AuthSubmit and completes with the same
     * LoginDataModel type that login returns, which saveLogin can store.
     */
    Observable<AuthRequestModel> requestDeviceOtp(AuthRequest request);

    Observable<LoginDataModel> submitDeviceOtp(AuthSubmit request);

    Observable<LoginDataModel> getAuth();

    /**
     * getFeelingType lists the feelings, while getFeelingReason and getFeelingSticker each take a
     * boxed Integer feelingId for a single feeling.
     */
    Observable<DataModel<ArrayList<FeelingDataModel>>> getFeelingType();

    Observable<DataModel<ArrayList<FeelingDataModel>>> getFeelingReason(Integer feelingId);

    Observable<DataModel<ArrayList<PictureDataModel>>> getFeelingSticker(Integer feelingId);

    // Device

    boolean isTfaEnabled();

    /**
     * The device getters return plain values rather than an Observable, so they answer at once on
     * the calling thread.
     */
    String getDeviceOs();

    String getDeviceToken();

    String getProvisionToken();

    // Session and preferences

    void saveLogin(LoginDataModel login);

    void saveIdList(ArrayList<Integer> ids);

    void setSessionData(String sessionData);

    String getUserEmail();

    String getLoginEmail();

    /**
     * getLoginEmail and setLoginEmail form their own pair, apart from getUserEmail, which has no
     * setter in this interface.
     */
    void setLoginEmail(String email);

    String getOrgName();

    void setOrgName(String orgName);

    /**
     * The organization id and the user id are primitive ints, so "no value" cannot be null.
     * Whatever number stands for it is up to the implementation.
     */
    int getOrganizationId();

    void setOrganizationId(int organizationId);

    void setAppName(String appName);

    void setFoundedYear(String foundedYear);

    void setColor(ColorDataModel color);

    String getPrimaryColor();

    /**
     * setWhiteLabel stores one key/value pair per call. setAppName, setFoundedYear and setColor
     * each store a single named value, and getPrimaryColor reads a color back as a String.
     */
    void setWhiteLabel(String key, String value);

    int getUserId();

    void setUserId(int userId);

    void setLayerId(String layerId);

    String getUserRole();

    UserDataModel getUserData();

    /**
     * setUserData takes the model, while saveUserData takes the user as a JSON string. getUserData
     * returns the model type.
     */
    void setUserData(UserDataModel user);

    void saveUserData(String userJson);

    String getStoredChatToken();

    void setStoredChatToken(String chatToken);

    void saveFabItems(ArrayList<FabModel> items);

    /**
     * saveFeatureConfig writes the config and getFeatureConfig reads it. The type is nested in
     * AboutUsDataModel, the same model that getAboutUs returns inside DataModel.
     */
    AboutUsDataModel.FeatureConfig getFeatureConfig();

    void saveFeatureConfig(AboutUsDataModel.FeatureConfig featureConfig);

    /**
     * Reads the int last written by saveLastUpdateVersionCode.
     */
    int getLastUpdateVersionCode();

    void saveLastUpdateVersionCode(int versionCode);
}
