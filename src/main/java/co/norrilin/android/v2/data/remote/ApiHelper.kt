/*
 * Declares the app's REST endpoints as a Retrofit interface and builds the client that serves
 * them. createApiHelper loads a bundled CA certificate into a TLS context, wraps it in an OkHttp
 * client with 60-second timeouts and a header interceptor, and binds the interface to the base
 * URL. Each method maps to one HTTP call: Retrofit fills path, query and body values from the
 * arguments, and Gson turns the reply into a model emitted through an RxJava Observable. Nothing
 * is sent until a caller subscribes, and each createApiHelper call builds a new, separate client.
 */
package co.norrilin.android.v2.data.remote

import co.norrilin.android.Happy5Application
import co.norrilin.android.api.ApiRoutes
import co.norrilin.android.api.retrofit.HeaderLoggingInterceptor
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.ActivationStatusDataModel
import co.norrilin.android.model.datamodel.AuthRequestModel
import co.norrilin.android.model.datamodel.AwsSignDataModel
import co.norrilin.android.model.datamodel.AwsSignVideoDataModel
import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.FeedDataModel
import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.model.datamodel.GroupDataModel
import co.norrilin.android.model.datamodel.HashtagDataModel
import co.norrilin.android.model.datamodel.LabelDataModel
import co.norrilin.android.model.datamodel.LocaleDataModel
import co.norrilin.android.model.datamodel.LoginDataModel
import co.norrilin.android.model.datamodel.LogoutDataModel
import co.norrilin.android.model.datamodel.NotificationDataModel
import co.norrilin.android.model.datamodel.OrgNameDataModel
import co.norrilin.android.model.datamodel.PictureDataModel
import co.norrilin.android.model.datamodel.RecognitionConfigDataModel
import co.norrilin.android.model.datamodel.SearchDataModel
import co.norrilin.android.model.datamodel.SurveyDataModel
import co.norrilin.android.model.datamodel.UrlInfoDataModel
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.model.datamodel.requestmodel.EditProfileRequestModel
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel
import co.norrilin.android.model.datamodel.requestmodel.LogoutRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel
import co.norrilin.android.util.NullOnEmptyConverterFactory
import co.norrilin.android.v2.data.model.Learning
import co.norrilin.android.v2.data.model.LearningHistoryDataModel
import co.norrilin.android.v2.data.model.Mission
import co.norrilin.android.v2.data.model.Points
import co.norrilin.android.v2.data.model.PopupQuizVoteDataModel
import co.norrilin.android.v2.data.model.UserStatusDataModel
import co.norrilin.android.v2.data.model.request.AwsSignMultipleRequest
import co.norrilin.android.v2.data.model.share.SharePayload
import co.norrilin.android.v2.data.remote.request.AuthRequest
import co.norrilin.android.v2.data.remote.request.AuthSubmit
import co.norrilin.android.v2.data.remote.request.ChangePasswordRequest
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.data.remote.request.RegisterTokenRequest
import co.norrilin.android.v2.data.remote.request.RemindOrgNameRequest
import co.norrilin.android.v2.data.remote.request.ResetPasswordRequest
import co.norrilin.culture.pegadaian.R

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable

import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method returns a cold Observable, so a request runs once per subscription, and
 * resubscribing repeats it.
 */
interface ApiHelper {

    /**
     * Named companion, so callers write ApiHelper.createApiHelper() or
     * ApiHelper.Factory.createApiHelper().
     */
    companion object Factory {
        /**
         * customApiPath swaps the "/culture" segment of the base URL, so one interface can target
         * another API root with the same TLS, timeout and header setup.
         */
        fun createApiHelper(customApiPath: String? = null): ApiHelper {

            val headerLog = HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)

            // Stays null unless every step in the try block succeeds; that null is what later
            // selects OkHttp's default TLS setup.
            var sslSocketFactory: SSLContext? = null
            try { // Loading CAs from an InputStream
                // An X.509 factory parses the certificate stored in the raw resource, and
                // generateCertificate returns the first certificate it finds in the stream.
                val cf = CertificateFactory.getInstance("X.509")

                // Reads the certificate through the application singleton's resources, so the
                // application instance must exist before this is called.
                val inputStream =
                    Happy5Application.getInstance().resources.openRawResource(R.raw.happy5certificate)
                val ca = cf.generateCertificate(inputStream)
                // The stream is closed as soon as the certificate is parsed; the later steps use
                // only the parsed object.
                inputStream.close()

                // Creating a KeyStore containing our trusted CAs
                val keyStoreType = KeyStore.getDefaultType()
                // Uses the platform's default keystore type, which lives only in memory here and
                // is never written to disk.
                val keyStore = KeyStore.getInstance(keyStoreType)
                // load(null, null) initialises an empty keystore; without it, setCertificateEntry
                // throws because the store is not yet loaded.
                keyStore.load(null, null)
                // The store holds this one certificate under the alias "ca"; the alias does not
                // affect trust checks.
                keyStore.setCertificateEntry("ca", ca)

                // Creating a TrustManager that trusts the CAs in our KeyStore
                val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
                // Uses the platform's default trust algorithm, so chain checks behave like the
                // system's own, only against a different set of roots.
                val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
                // The trust managers built here accept only server chains that lead to the
                // certificate in this keystore, not to the device's system roots.
                tmf.init(keyStore)

                // Creating an SSLSocketFactory that uses our TrustManager
                sslSocketFactory = SSLContext.getInstance("TLS")
                // The null key managers mean no client certificate is offered, and the null random
                // source selects the default one.
                sslSocketFactory.init(null, tmf.trustManagers, null)
            } catch (e: Exception) {
                // Any failure (missing resource, unparsable certificate, unsupported algorithm) is
                // printed and swallowed, leaving sslSocketFactory null rather than aborting client
                // creation.
                e.printStackTrace()
            }

            // The 60-second limits apply separately to connecting, to each read and to each write,
            // not to the whole call. HeaderLoggingInterceptor runs on every request made through
            // this client.
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(HeaderLoggingInterceptor())

            // Only a fully initialised context replaces the default; otherwise the client keeps
            // OkHttp's platform trust.
            if (sslSocketFactory != null) {
                client.sslSocketFactory(sslSocketFactory.socketFactory)
            }

            // All endpoint calls from the returned ApiHelper share this one client and its
            // connection pool.
            val build = client.build()

            // Lenient parsing accepts relaxed JSON such as unquoted names or single-quoted strings
            // instead of failing the call.
            val gsonBuilder = GsonBuilder()
                .setLenient()
                .create()

            // A custom path takes the place of the default "/culture" segment
            val baseUrl = if(customApiPath == null)
                ApiRoutes.baseUrl
            else
                ApiRoutes.baseUrl.replace("/culture", "/"+customApiPath)

            // Converter order matters: Retrofit asks NullOnEmptyConverterFactory first for each
            // body type and falls back to Gson. RxJava2CallAdapterFactory.create() runs calls on
            // the subscribing thread, so callers choose the scheduler.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(build)
                .build().create(ApiHelper::class.java)
        }
    }


    // Generic API Request
    @POST("device")
    fun registerToken(@Body body: RegisterTokenRequest): Observable<Response<Void>>

    /**
     * DataModel wraps the payload, so callers unwrap it to reach the recognition config.
     */
    @GET("config/recognition")
    fun getRecognitionConfig(): Observable<DataModel<RecognitionConfigDataModel>>

    /**
     * Unlike most endpoints, the reply is parsed straight into LocaleDataModel, without a
     * DataModel wrapper.
     */
    @GET("resource/data")
    fun getWhiteLabel(): Observable<LocaleDataModel>

    /**
     * The state text is sent as a query value exactly as given, so any filtering of missions by
     * state happens on the server.
     */
    @GET("missions")
    fun getLearningPlan(
        @Query("user_id") userId: Int,
        @Query("state") state: String
    ): Observable<DataModel<ArrayList<Learning>>>

    /**
     * The mission id goes into the path and the user id into the query string, e.g.
     * missions/7/tasks?user_id=3.
     */
    @GET("missions/{missions_id}/tasks")
    fun getMissions(
        @Path("missions_id") missionsId: Int,
        @Query("user_id") userId: Int
    ): Observable<DataModel<ArrayList<Mission>>>

    @GET("missions/tasks")
    fun getMyLearningHistory(
        @Query("user_id") userId: Int,
        @Query("state") state: String
    ): Observable<DataModel<ArrayList<LearningHistoryDataModel>>>

    /**
     * Same path template as getProfile; the identical reply is parsed into Points instead of
     * UserDataModel.
     */
    @GET("users/{user_id}")
    fun getPoints(
        @Path("user_id") userId: Int
    ): Observable<DataModel<Points>>

    @GET("helper/crawler")
    fun getUrlInfo(@Query("url") query: String): Observable<DataModel<UrlInfoDataModel>>

    @GET("feeds")
    fun getHighlighted(@Query("highlighted") query: Boolean): Observable<DataModel<ArrayList<FeedDataModel>>>

    /**
     * Retrofit leaves null query values out, so with both period values null this sends the same
     * request as getProfile.
     */
    @GET("users/{id}")
    fun getUserProfile(
        @Path("id") query: Int,
        @Query("period_begin") periodBegin: String?,
        @Query("period_end") period_end: String?
    ): Observable<DataModel<UserDataModel>>

    @GET("users/{id}")
    fun getProfile(@Path("id") id: Int): Observable<DataModel<UserDataModel>>

    @GET("posts/{id}")
    fun getSingleFeed(@Path("id") query: Int): Observable<DataModel<FeedDataModel>>

    /**
     * Observable<Any> lets Gson parse the reply into generic maps and lists, so no typed model is
     * required.
     */
    @PATCH("users/update")
    fun editProfile(@Body body: EditProfileRequestModel): Observable<Any>

    /**
     * Retrofit rejects a null path value when the request is built, so a null id fails the call
     * instead of sending one.
     */
    @POST("notifications/{id}/see")
    fun deleteNotificationUnseen(@Path("id") id: Int?): Observable<Any>

    /**
     * A DELETE with the id in the path; the same null-path rule as deleteNotificationUnseen
     * applies.
     */
    @DELETE("notifications/unseen/{id}")
    fun clearNotificationUnseen(@Path("id") id: Int?): Observable<Any>

    @POST("posts/{post_id}/highlight")
    fun highlightedPost(@Path("post_id") postId: Int): Observable<Any>

    @POST("posts/{post_id}/unhighlight")
    fun unHighlightedPost(@Path("post_id") postId: Int): Observable<Any>

    /**
     * The unseen count arrives as an Int inside the DataModel wrapper.
     */
    @GET("notifications/unseen/count")
    fun getNotificationsUnseenCount(): Observable<DataModel<Int>>


    /**
     * File name and type are passed as query values, and the signing data comes back in
     * AwsSignDataModel.
     */
    @GET("uploads/aws_sign_attachment")
    fun awsSignAttachment(
        @Query("file_name") fileName: String,
        @Query("file_type") fileType: String
    ): Observable<DataModel<AwsSignDataModel>>

    /**
     * Keyed by file format instead of file name, and it returns the same AwsSignDataModel shape as
     * awsSignAttachment.
     */
    @GET("uploads/aws_sign")
    fun awsSignImage(
        @Query("file_format") fileFormat: String,
        @Query("file_type") fileType: String
    ): Observable<DataModel<AwsSignDataModel>>

    /**
     * POSTs one request body describing several media files and receives a list of signing
     * results, not a single one.
     */
    @POST("uploads/aws_sign_multiple_media")
    fun awsSignMultipleMedia(
        @Body body: AwsSignMultipleRequest
    ): Observable<DataModel<ArrayList<AwsSignDataModel>>>

    /**
     * Same query keys as awsSignImage, but the reply is parsed into the video-specific model.
     */
    @GET("uploads/aws_sign_video")
    fun awsSignVideo(
        @Query("file_format") fileFormat: String,
        @Query("file_type") fileType: String
    ): Observable<DataModel<AwsSignVideoDataModel>>

    /**
     * Takes the same request model that editPost sends with PATCH.
     */
    @POST("posts")
    fun createPost(@Body body: PostRequestModel): Observable<Any>

    /**
     * The token travels in the query string, so Retrofit URL-encodes it.
     */
    @GET("posts/view_public")
    fun getPayloadFromToken(@Query("token") query: String): Observable<DataModel<SharePayload>>

    @POST("posts/{id}/view")
    fun viewPost(@Path("id") id: Int): Observable<Any>

    /**
     * Both ids are filled into the path; a null for either one fails before any request is sent.
     */
    @POST("poll/{poll_id}/vote/{option_id}")
    fun votePopupQuiz(
        @Path("poll_id") id: Int?,
        @Path("option_id") option_id: Int?
    ): Observable<DataModel<PopupQuizVoteDataModel>>

    @GET("surveys/{id}")
    fun getPopupQuiz(@Path("id") id: Int?): Observable<DataModel<SurveyDataModel>>

    /**
     * The logout body is JSON-encoded by Gson, and the reply is parsed into LogoutDataModel.
     */
    @POST("logout")
    fun logout(@Body body: LogoutRequestModel): Observable<DataModel<LogoutDataModel>>

    @GET("groups/v2")
    fun getHomeGroups(): Observable<DataModel<ArrayList<GroupDataModel>>>

    /**
     * Booleans appear in the query as "true" or "false", e.g.
     * labels?admin_label=true&announcement_label=false.
     */
    @GET("labels")
    fun getLabel(
        @Query("admin_label") admin_label: Boolean,
        @Query("announcement_label") announcement_label: Boolean
    ): Observable<DataModel<ArrayList<LabelDataModel>>>

    /**
     * getAuth, submitDeviceOtp and login all parse their replies into an unwrapped LoginDataModel,
     * so one handler can consume any of them.
     */
    @GET("auth")
    fun getAuth(): Observable<LoginDataModel>

    @POST("request_device_otp")
    fun requestDeviceOtp(@Body body: AuthRequest): Observable<AuthRequestModel>

    @POST("submit_device_otp")
    fun submitDeviceOtp(@Body body: AuthSubmit): Observable<LoginDataModel>

    @POST("login")
    fun login(@Body body: LoginRequest): Observable<LoginDataModel>

    /**
     * Paged by limit and cursor; null values are left out of the query.
     */
    @GET("posts/{id}/likers")
    fun getPostLikers(
        @Path("id") id: Int?,
        @Query("limit") query: Int?,
        @Query("cursor") cursor: Int?
    ): Observable<SearchDataModel>

    /**
     * Same paging parameters and reply model as getPostLikers, on the viewers path.
     */
    @GET("posts/{id}/viewers")
    fun getPostViewers(
        @Path("id") id: Int?,
        @Query("limit") query: Int?,
        @Query("cursor") cursor: Int?
    ): Observable<SearchDataModel>

    /**
     * last_id is a String here, while the other last_id parameters take an Int, and it is omitted
     * when null.
     */
    @GET("search_hashtags")
    fun getHastagSuggestion(
        @Query("q") query: String,
        @Query("last_id") last_id: String?
    ): Observable<DataModel<ArrayList<HashtagDataModel>>>

    /**
     * Declared as a List rather than the ArrayList used elsewhere; Gson fills either kind.
     */
    @GET("notifications")
    fun getNotificationList(
        @Query("last_id") lastId: Int?
    ): Observable<DataModel<List<NotificationDataModel>>>


    /**
     * Lists the feelings; an id from this list selects the reasons and stickers fetched by the
     * next two calls.
     */
    @GET("feelings")
    fun getFeelingType(): Observable<DataModel<ArrayList<FeelingDataModel>>>

    @GET("feelings/{id}/reasons")
    fun getFeelingReason(@Path("id") id: Int?): Observable<DataModel<ArrayList<FeelingDataModel>>>

    @GET("feelings/{id}/stickers")
    fun getFeelingSticker(@Path("id") id: Int?): Observable<DataModel<ArrayList<PictureDataModel>>>


    @GET("groups/postables")
    fun getGroupList(): Observable<DataModel<ArrayList<GroupDataModel>>>

    /**
     * Builds the same request as userActivationStatus; checkUserStatus hits the same path without
     * team_name.
     */
    @GET("password/check_user_status")
    fun checkUserOrganization(
        @Query("email") email: String,
        @Query("team_name") query: String
    ): Observable<DataModel<UserStatusDataModel>>

    /**
     * The request body carries what the server needs to remind a user of the team name; the reply
     * is parsed generically.
     */
    @POST("remind_team_domain")
    fun remindOrgName(@Body body: RemindOrgNameRequest): Observable<Any>

    @GET("password/check_user_status")
    fun userActivationStatus(
        @Query("email") email: String,
        @Query("team_name") query: String
    ): Observable<DataModel<UserStatusDataModel>>

    /**
     * The team name becomes a path segment and is URL-encoded, so spaces and slashes cannot split
     * the path.
     */
    @GET("organizations/{team_name}")
    fun checkOrganization(@Path("team_name") query: String): Observable<DataModel<OrgNameDataModel>>

    @GET("password/check_user_status")
    fun checkUserStatus(@Query("email") email: String): Observable<DataModel<UserStatusDataModel>>

    /**
     * PATCH with a JSON body, and the reply is parsed generically.
     */
    @PATCH("users/update_password")
    fun changePassword(@Body body: ChangePasswordRequest): Observable<Any>

    @POST("password")
    fun submitNewActivationCode(@Body body: ResetPasswordRequest): Observable<Any>

    /**
     * The verification token and team name both go into the query string.
     */
    @GET("password/check_password_token")
    fun checkVerificationCode(
        @Query("token") query: String,
        @Query("team_name") teamName: String
    ): Observable<DataModel<ActivationStatusDataModel>>

    /**
     * Paged by limit and cursor, both optional; the reply uses the same SearchDataModel as the
     * liker and viewer lists.
     */
    @GET("search_users_new")
    fun getColleagues(
        @Query("q") query: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: Int?
    ): Observable<SearchDataModel>

    /**
     * A GET that sends the email and team name as query values; the reply reuses
     * ActivationStatusDataModel.
     */
    @GET("password/resend_password_token")
    fun resendVerificationCode(
        @Query("email") query: String,
        @Query("team_name") teamName: String
    ): Observable<DataModel<ActivationStatusDataModel>>

    /**
     * The cursor argument is sent under the query key last_id.
     */
    @GET("search_groups")
    fun searchGroups(
        @Query("q") query: String,
        @Query("last_id") nextCursor: Int?,
        @Query("limit") limit: Int?
    ): Observable<DataModel<ArrayList<GroupDataModel>>>

    @GET("groups/{id}")
    fun getGroupDetail(@Path("id") query: Int): Observable<DataModel<GroupDataModel>>

    /**
     * Group id in the path, search text and optional cursor in the query.
     */
    @GET("groups/{id}/search_members_v2")
    fun searchGroupMembers(
        @Path("id") id: Int,
        @Query("q") query: String,
        @Query("cursor") nextCursor: Int?
    ): Observable<SearchDataModel>

    /**
     * Profile of the authenticated user, parsed into the same model as getProfile.
     */
    @GET("users/me")
    fun getMe(): Observable<DataModel<UserDataModel>>

    @GET("organizations/information")
    fun getAboutUs(): Observable<DataModel<AboutUsDataModel>>

    /**
     * Returns the created group, while editGroup's reply is parsed generically.
     */
    @POST("groups")
    fun createGroup(@Body body: GroupRequestModel): Observable<DataModel<GroupDataModel>>

    /**
     * The same GroupRequestModel serves both create and edit; edit adds the group id to the path.
     */
    @PATCH("groups/{id}")
    fun editGroup(@Path("id") id: Int?, @Body body: GroupRequestModel): Observable<Any>

    /**
     * The group id is required in the path, and the reply is parsed generically.
     */
    @POST("groups/{id}/join_group")
    fun joinGroup(@Path("id") id: Int): Observable<Any>

    /**
     * The token comes back as a plain string inside DataModel.
     */
    @GET("chat_token")
    fun getChatToken(): Observable<DataModel<String>>

    /**
     * Sends the same request model as createPost, with PATCH, to the existing post's path.
     */
    @PATCH("posts/{post_id}")
    fun editPost(@Path("post_id") id: Int, @Body body: PostRequestModel): Observable<Any>
}
