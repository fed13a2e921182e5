package co.norrilin.android.v2.data

import android.os.Build
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.ColorDataModel
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.model.datamodel.LoginDataModel
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.model.datamodel.requestmodel.EditProfileRequestModel
import co.norrilin.android.model.datamodel.requestmodel.LogoutRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel
import co.norrilin.android.util.Prefs
import co.norrilin.android.v2.data.hawk.HawkHelper
import co.norrilin.android.v2.data.model.request.AwsSignMultipleRequest
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel
import co.norrilin.android.v2.data.remote.ApiChatHelper
import co.norrilin.android.v2.data.remote.ApiHelper
import co.norrilin.android.v2.data.remote.AwsHelper
import co.norrilin.android.v2.data.remote.request.AuthRequest
import co.norrilin.android.v2.data.remote.request.AuthSubmit
import co.norrilin.android.v2.data.remote.request.AddMessageRequest
import co.norrilin.android.v2.data.remote.request.ChangePasswordRequest
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.data.remote.request.RegisterTokenRequest
import co.norrilin.android.v2.data.remote.request.ResetPasswordRequest
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import okhttp3.RequestBody

/**
 * Answers DataManager from the API clients and from Hawk (through HawkHelper where it has the
 * key). The clients are built on first use, so the base URL in force then is the one they keep.
 */
class AppDataManager(private val hawkHelper: HawkHelper) : DataManager {

    private val apiHelper: ApiHelper by lazy { ApiHelper.createApiHelper() }
    private val awsHelper: AwsHelper by lazy { AwsHelper.createAwsHelper() }
    private val apiChatHelper: ApiChatHelper by lazy { ApiChatHelper.get() }

    // Server

    override fun login(request: LoginRequest) = apiHelper.login(request)

    override fun resendVerificationCode(email: String, teamName: String) =
        apiHelper.resendVerificationCode(email, teamName)

    override fun checkOrganization(teamName: String) = apiHelper.checkOrganization(teamName)

    override fun getWhiteLabel() = apiHelper.getWhiteLabel()

    override fun registerToken(request: RegisterTokenRequest) = apiHelper.registerToken(request)

    override fun getMe() = apiHelper.getMe()

    override fun getAboutUs() = apiHelper.getAboutUs()

    override fun getChatToken() = apiHelper.getChatToken()

    override fun getNotificationsUnseenCount() = apiHelper.getNotificationsUnseenCount()

    override fun clearNotificationUnseen(id: Int?) = apiHelper.clearNotificationUnseen(id)

    override fun getPayloadFromToken(token: String) = apiHelper.getPayloadFromToken(token)

    override fun getGroupDetail(id: Int) = apiHelper.getGroupDetail(id)

    override fun joinGroup(id: Int) = apiHelper.joinGroup(id)

    override fun getLabel(adminLabel: Boolean, announcementLabel: Boolean) =
        apiHelper.getLabel(adminLabel, announcementLabel)

    override fun getUrlInfo(url: String) = apiHelper.getUrlInfo(url)

    override fun getHastagSuggestion(query: String, lastId: String?) = apiHelper.getHastagSuggestion(query, lastId)

    override fun searchGroupMembers(groupId: Int, query: String, nextCursor: Int?) =
        apiHelper.searchGroupMembers(groupId, query, nextCursor)

    override fun awsSignMultipleMedia(request: AwsSignMultipleRequest) = apiHelper.awsSignMultipleMedia(request)

    override fun awsSignImage(fileFormat: String, fileType: String) = apiHelper.awsSignImage(fileFormat, fileType)

    override fun awsSignAttachment(fileName: String, fileType: String) = apiHelper.awsSignAttachment(fileName, fileType)

    override fun awsSignVideo(fileFormat: String, fileType: String) = apiHelper.awsSignVideo(fileFormat, fileType)

    override fun uploadAws(presignedUrl: String, file: RequestBody) = awsHelper.uploadAws(presignedUrl, file)

    override fun createPost(request: PostRequestModel) = apiHelper.createPost(request)

    override fun editPost(postId: Int, request: PostRequestModel) = apiHelper.editPost(postId, request)

    override fun getLearningPlan(userId: Int, state: String) = apiHelper.getLearningPlan(userId, state)

    override fun getMissions(missionsId: Int, userId: Int) = apiHelper.getMissions(missionsId, userId)

    override fun getSingleFeed(id: Int) = apiHelper.getSingleFeed(id)

    override fun getHighlighted(highlighted: Boolean) = apiHelper.getHighlighted(highlighted)

    override fun viewPost(id: Int) = apiHelper.viewPost(id)

    override fun unHighlightedPost(postId: Int) = apiHelper.unHighlightedPost(postId)

    override fun getColleagues(query: String, limit: Int?, cursor: Int?) = apiHelper.getColleagues(query, limit, cursor)

    override fun getGroupList() = apiHelper.getGroupList()

    override fun createGroup(body: GroupRequestModel) = apiHelper.createGroup(body)

    override fun getMyLearningHistory(userId: Int, state: String) = apiHelper.getMyLearningHistory(userId, state)

    override fun editProfile(request: EditProfileRequestModel) = apiHelper.editProfile(request)

    override fun changePassword(request: ChangePasswordRequest) = apiHelper.changePassword(request)

    override fun getPopupQuiz(id: Int?) = apiHelper.getPopupQuiz(id)

    override fun votePopupQuiz(pollId: Int?, optionId: Int?) = apiHelper.votePopupQuiz(pollId, optionId)

    override fun getConversations() = apiChatHelper.getConversations()

    override fun getMessages(conversationId: Int) = apiChatHelper.getMessages(conversationId)

    override fun addMessage(request: AddMessageRequest) = apiChatHelper.addMessage(request)

    override fun getUserProfile(userId: Int, periodBegin: String?, periodEnd: String?) =
        apiHelper.getUserProfile(userId, periodBegin, periodEnd)

    override fun getRecognitionConfig() = apiHelper.getRecognitionConfig()

    override fun logout(request: LogoutRequestModel) = apiHelper.logout(request)

    override fun createConversation(request: CreateConversationRequest) = apiChatHelper.createConversation(request)

    override fun checkUserStatus(email: String) = apiHelper.checkUserStatus(email)

    override fun submitNewActivationCode(request: ResetPasswordRequest) = apiHelper.submitNewActivationCode(request)

    override fun requestDeviceOtp(request: AuthRequest) = apiHelper.requestDeviceOtp(request)

    override fun submitDeviceOtp(request: AuthSubmit) = apiHelper.submitDeviceOtp(request)

    override fun getAuth() = apiHelper.getAuth()

    override fun getFeelingType() = apiHelper.getFeelingType()

    override fun getFeelingReason(feelingId: Int?) = apiHelper.getFeelingReason(feelingId)

    override fun getFeelingSticker(feelingId: Int?) = apiHelper.getFeelingSticker(feelingId)

    // Device

    override fun isTfaEnabled(): Boolean = Hawk.get("use_tfa", false)

    override fun getDeviceOs(): String = "Android ${Build.VERSION.RELEASE}"

    /**
     * The push token the FCM service stored, or "" before it has one.
     */
    override fun getDeviceToken(): String = Prefs.getString("gcmRegId", "")

    override fun getProvisionToken(): String = hawkHelper.provisionToken

    // Session and preferences

    override fun saveLogin(login: LoginDataModel) {
        hawkHelper.setAccessToken(login.accessToken)
        hawkHelper.isLoggedIn = true
        hawkHelper.userId = login.me.id
        hawkHelper.userEmail = login.me.email
        hawkHelper.userFullName = login.me.fullName
        hawkHelper.userData = login.me
        hawkHelper.setUserObject(Gson().toJson(login.me))
    }

    override fun saveIdList(ids: ArrayList<Int>) {
        Hawk.put("id_list", ids)
    }

    override fun setSessionData(sessionData: String) {
        Hawk.put("session_data", sessionData)
    }

    override fun getUserEmail(): String = hawkHelper.userEmail

    override fun getLoginEmail(): String = Hawk.get("login_email", "")

    override fun setLoginEmail(email: String) {
        Hawk.put("login_email", email)
    }

    override fun getOrgName(): String = hawkHelper.orgName

    override fun setOrgName(orgName: String) {
        hawkHelper.orgName = orgName
    }

    override fun getOrganizationId(): Int = Hawk.get("org_id", -1)

    override fun setOrganizationId(organizationId: Int) {
        hawkHelper.setOrgId(organizationId)
    }

    override fun setAppName(appName: String) {
        hawkHelper.setAppName(appName)
    }

    override fun setFoundedYear(foundedYear: String) {
        hawkHelper.setOrgCreated(foundedYear)
    }

    /**
     * The v2 screens read the colours from Hawk (HawkHelper), the old screens from Prefs.
     */
    override fun setColor(color: ColorDataModel) {
        Hawk.put("primary_color", color.primary)
        Hawk.put("recognition_color", color.recognition)
        Hawk.put("feeling_color", color.feeling)
        Hawk.put("survey_color", color.survey)
        Prefs.putString("primaryColor", color.primary)
        Prefs.putString("photoColor", color.photo)
        Prefs.putString("thoughtColor", color.thought)
        Prefs.putString("recognitionColor", color.recognition)
        Prefs.putString("feelingColor", color.feeling)
        Prefs.putString("surveyColor", color.survey)
    }

    override fun getPrimaryColor(): String = hawkHelper.primaryColor

    /**
     * StringProvider looks the label up under the same "locale_" key.
     */
    override fun setWhiteLabel(key: String, value: String) {
        Hawk.put("locale_$key", value)
    }

    override fun getUserId(): Int = hawkHelper.userId

    override fun setUserId(userId: Int) {
        hawkHelper.userId = userId
    }

    override fun setLayerId(layerId: String) {
        hawkHelper.chatUserId = layerId
    }

    override fun getUserRole(): String = if (hawkHelper.userData.isAdmin) "admin" else "member"

    override fun getUserData(): UserDataModel = hawkHelper.userData

    override fun setUserData(user: UserDataModel) {
        hawkHelper.userData = user
    }

    /**
     * The JSON form is what BaseModelHandler reads the current user from.
     */
    override fun saveUserData(userJson: String) {
        hawkHelper.setUserObject(userJson)
    }

    override fun getStoredChatToken(): String = hawkHelper.chatAccessToken

    override fun setStoredChatToken(chatToken: String) {
        hawkHelper.chatAccessToken = chatToken
    }

    override fun saveFabItems(items: ArrayList<FabModel>) {
        hawkHelper.setAllowedFab(items)
    }

    override fun getFeatureConfig(): AboutUsDataModel.FeatureConfig = hawkHelper.featureConfig

    override fun saveFeatureConfig(featureConfig: AboutUsDataModel.FeatureConfig) {
        hawkHelper.featureConfig = featureConfig
    }

    override fun getLastUpdateVersionCode(): Int = Hawk.get("last_update_version_code", 0)

    override fun saveLastUpdateVersionCode(versionCode: Int) {
        Hawk.put("last_update_version_code", versionCode)
    }
}
