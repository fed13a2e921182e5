/*
 * Loads a user's profile together with the recognition config, copies the result into observable
 * fields for data binding, and reports the loaded data to the navigator and to RxBus listeners.
 * userId should be set before loadProfile runs. Comparing it with the signed-in user's id decides
 * whether a progress dialog shows, whether cached data is bound first and whether fresh data is
 * written back to the cache. Profile update, mission and refresh events each trigger a reload.
 * Chat, share, edit and logout actions go through the navigator or the data manager.
 */
package co.norrilin.android.v2.ui.user.profile

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.norrilin.android.databridge.Happy5DataBridge
import co.norrilin.android.event.ProfileEvent
import co.norrilin.android.event.ProfileMainEvent
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.RecognitionConfigDataModel
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.model.datamodel.requestmodel.LogoutRequestModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.AppUtils
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.MissionRefreshEvent
import co.norrilin.android.v2.data.event.UpdateProfileEvent
import co.norrilin.android.v2.data.event.UpdateValuesSkillsEvent
import co.norrilin.android.v2.data.event.UpdateValuesSkillsMainEvent
import co.norrilin.android.v2.data.event.UserProfileRefreshEvent
import co.norrilin.android.v2.data.model.Metadata
import co.norrilin.android.v2.data.model.ZipUserProfileData
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.base.EspressoIdlingResource
import co.norrilin.android.v2.ui.main.MainViewModel
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider

import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class UserProfileViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<UserProfileNavigator>(dataManager, schedulerProvider) {

    val profilePictureUrl = ObservableField<String>()
    val coverPictureUrl = ObservableField<String>()
    val userName = ObservableField<String>()
    val title = ObservableField<String>()
    val titleEmpty = ObservableField<Boolean>()
    val subtitle = ObservableField<String>()
    val subtitleEmpty = ObservableField<Boolean>()

    /**
     * Starts with the localized "All time" text. loadProfile's own timeFilter parameter shadows
     * this field and never writes to it.
     */
    val timeFilter = ObservableField<String>(StringProvider.getInstance().getString("All time"))
    val recognitionGiven = ObservableField<String>()
    val recognitionReceived = ObservableField<String>()
    val currentPoints = ObservableField<String>()
    val allTimePoints = ObservableField<String>()
    val finishedTask = ObservableField<String>()
    val receivedTask = ObservableField<String>()


    /**
     * Id of the profile being shown. A null id is sent to the profile request as -1 and never
     * counts as the user's own profile.
     */
    var userId: Int? = -1
    /**
     * Set in bindProfile. On another user's profile it ends up holding whether chatting is
     * disabled, not whether the profile is the user's own.
     */
    val isOwnProfile: ObservableBoolean = ObservableBoolean()

    /**
     * Computed once at construction. It is true only when none of updateProfile,
     * updateProfilePicture and updateCoverPicture is enabled in the feature config.
     */
    val profileUpToDate: ObservableBoolean = ObservableBoolean(
            !dataManager.getFeatureConfig().updateProfile
                    && !dataManager.getFeatureConfig().updateProfilePicture
                    && !dataManager.getFeatureConfig().updateCoverPicture)

    /**
     * Copied from the last bound profile. Only this class can change it.
     */
    var email: String = ""
        private set
    /**
     * Copied in bindProfile and sent as the other participant's layer id when onChat starts a
     * conversation.
     */
    private var layerId: String = ""
    var phone: String = ""
        private set

    /**
     * Replaced after each successful load with the object built by Happy5DataBridge. The navigator
     * and the posted events receive this object.
     */
    var profileViewModel: co.norrilin.android.viewmodel.UserProfileViewModel = co.norrilin.android.viewmodel.UserProfileViewModel()

    val isMission: Boolean = dataManager.getFeatureConfig().isMission

    /**
     * Compared with MainViewModel.ORIGIN after each load to choose which pair of events is posted.
     */
    var source: Any? = null
    val loading = ObservableBoolean(false)

    /**
     * Sets loading and leaves the actual reload to the navigator's refreshProfile.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        loading.set(true)
        navigator?.refreshProfile()
    }

    /**
     * Each event reloads with no time filter. For the user's own profile, such a load also
     * refreshes the stored user data.
     */
    override fun onEvent(obj: Any) {
        when (obj) {
            is UpdateProfileEvent -> {
                loadProfile()
            }
            is MissionRefreshEvent -> {
                loadProfile()
            }
            is UserProfileRefreshEvent -> {
                loadProfile()
            }
        }
    }

    /**
     * Copies a profile into the bound fields. Counters are shown as their toString text. The
     * feature config read from Hawk under "feature_config" is dereferenced with no null check, so
     * it must already be stored.
     */
    private fun bindProfile(userDataModel: UserDataModel) {
        this.profilePictureUrl.set(userDataModel.profilePicture?.secureUrl)
        this.coverPictureUrl.set(userDataModel.coverPicture?.secureUrl)
        this.userName.set(userDataModel.fullName)
        this.title.set(userDataModel.title)
        // Only null or the exact empty string counts as empty. A title of " " is not empty.
        this.titleEmpty.set(title.get() == null || title.get() == "")
        this.subtitle.set(userDataModel.subtitle)
        this.subtitleEmpty.set(subtitle.get() == null || subtitle.get() == "")

        this.recognitionGiven.set(userDataModel.recognitionGiven.toString())
        this.recognitionReceived.set(userDataModel.recognitionReceived.toString())
        this.currentPoints.set(userDataModel.currentPoints.toString())
        this.allTimePoints.set(userDataModel.allTimePoints.toString())
        this.finishedTask.set(userDataModel.finishedTask.toString())
        this.receivedTask.set(userDataModel.receivedTask.toString())

        val featureConfig = Hawk.get<AboutUsDataModel.FeatureConfig>("feature_config")
        // For example, userId 5 with signed-in id 5 gives true, userId 7 gives false and userId
        // null gives false.
        this.isOwnProfile.set(userId != null && userId == dataManager.getUserId())
        // on another user's profile the flag follows whether chatting is disabled
        if (!isOwnProfile.get()) {
            this.isOwnProfile.set(!featureConfig.chatting)
        }
        this.layerId = userDataModel.layerId
        this.email = userDataModel.email
        this.phone = userDataModel.phone
    }

    /**
     * Both arguments null means an unfiltered load. Another user's profile shows a progress dialog
     * until the request finishes. The user's own unfiltered profile binds the cached user data at
     * once, so the screen fills before the network answers. A filtered load of the user's own
     * profile does neither.
     */
    fun loadProfile(timeFilter: String? = null, timeFilterText: String? = null) {
        if (this.userId != dataManager.getUserId()) {
            navigator?.showProgressDialog()
        } else if (timeFilter == null && timeFilterText == null) {
            bindProfile(dataManager.getUserData())
        }

        // Raised here and lowered in both the success and the error callback, so test idling stays
        // balanced.
        EspressoIdlingResource.increment()
        // zip emits one pair only after both the profile and the recognition config arrive. If
        // either request fails, the error callback runs instead.
        compositeDisposable.add(
                Observable.zip(
                        dataManager.getUserProfile(userId ?: -1, timeFilter, timeFilterText),
                        dataManager.getRecognitionConfig(),
                        BiFunction<DataModel<UserDataModel>, DataModel<RecognitionConfigDataModel>, ZipUserProfileData> { userProfile, recognitionConfig ->
                            ZipUserProfileData(userProfile, recognitionConfig)
                        }
                )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(Consumer {
                            val userData = it.userDataModel.data
                            if (userData != null) {
                                // Only an unfiltered load of the user's own profile replaces the
                                // stored user data, both in memory and as JSON. Filtered
                                // statistics therefore never overwrite the cached profile.
                                if (timeFilter == null && timeFilterText == null && userId != null && userId == dataManager.getUserId()) {
                                    dataManager.setUserData(userData)
                                    val userV2Json = Gson().toJson(userData)
                                    dataManager.saveUserData(userV2Json)
                                }
                                bindProfile(userData)
                            }
                            // Also runs when the profile data is null. The navigator then gets an
                            // empty UserDataModel. The skills and grouped values flags default to
                            // false when the config data is missing.
                            profileViewModel = Happy5DataBridge.getUserProfileViewModel(it.userDataModel.data)
                            navigator?.showProfile(it.recognitionConfig.data?.skills ?: false, it.recognitionConfig.data?.groupedValues ?: false, profileViewModel, it.userDataModel.data
                                    ?: UserDataModel())
                            // From the main screen, ProfileMainEvent and
                            // UpdateValuesSkillsMainEvent are posted. Otherwise ProfileEvent and
                            // UpdateValuesSkillsEvent are posted. Both profile events carry the
                            // time filter arguments, so listeners know which range the numbers
                            // cover.
                            if (source == MainViewModel.ORIGIN) {
                                RxBus.getInstance().send(ProfileMainEvent(profileViewModel, timeFilter, timeFilterText))
                                RxBus.getInstance().send(UpdateValuesSkillsMainEvent(it.userDataModel.data
                                        ?: UserDataModel()))
                            } else {
                                RxBus.getInstance().send(ProfileEvent(profileViewModel, timeFilter, timeFilterText))
                                RxBus.getInstance().send(UpdateValuesSkillsEvent(it.userDataModel.data
                                        ?: UserDataModel()))
                            }
                            EspressoIdlingResource.decrement()
                            // Dismissed even when no dialog was shown, as happens on the user's
                            // own profile.
                            navigator?.dismissProgressDialog()
                        }, Consumer { throwable ->
                            EspressoIdlingResource.decrement()
                            navigator?.onError(getErrorMessage(throwable))
                            navigator?.dismissProgressDialog()
                        })
        )
    }

    fun onEditProfile() {
        navigator?.openEditProfile()
    }

    /**
     * The request targets the given user's id and lists two participants: the given metadata and
     * the signed-in user's picture, layer id and name, both read from the cached user data. Both
     * callbacks dismiss a progress dialog that the caller is expected to have shown, as onChat
     * does.
     */
    fun createConversation(metadata: Metadata) {
        EspressoIdlingResource.increment()
        val createConversationRequest = CreateConversationRequest(metadata.userId, listOf(metadata, Metadata(dataManager.getUserData().profilePicture?.secureUrl, dataManager.getUserData().layerId, dataManager.getUserData().fullName)))
        compositeDisposable.add(
                dataManager.createConversation(createConversationRequest)
                        .observeOn(schedulerProvider.computation())
                        .subscribe(io.reactivex.functions.Consumer { conversation ->
                            navigator?.dismissProgressDialog()
                            // The navigator receives the created conversation and opens it.
                            navigator?.openConversation(conversation)
                            EspressoIdlingResource.decrement()
                        }, io.reactivex.functions.Consumer { e ->
                            navigator?.onError(getErrorMessage(e))
                            navigator?.dismissProgressDialog()
                            EspressoIdlingResource.decrement()
                        })
        )
    }

    /**
     * Sends the stored access token to logout. On success, AppUtils.handleLogout gets the context
     * and the logout URL from the response, which may be null.
     */
    fun logout(context: Context) {
        navigator?.showProgressDialog()
        compositeDisposable.add(
                dataManager.logout(LogoutRequestModel().setToken(PrefShareUtil.getAccessToken()))
                        .observeOn(schedulerProvider.ui())
                        .subscribe(io.reactivex.functions.Consumer { dataModel ->
                            AppUtils.handleLogout(context, dataModel.data?.logoutUrl)
                            navigator?.dismissProgressDialog()
                        }, io.reactivex.functions.Consumer { throwable ->
                            throwable.printStackTrace()
                            navigator?.onError(getErrorMessage(throwable))
                            navigator?.dismissProgressDialog()
                        })
        )

    }

    /**
     * The dialog is shown here because createConversation only dismisses it. userName must already
     * be bound by a load, because !! throws on null.
     */
    fun onChat() {
        navigator?.showProgressDialog()
        createConversation(Metadata(profilePictureUrl.get(), layerId, userName.get()!!))
    }

    fun onRecognitionsClicked() {
        navigator?.openRecognitions()
    }

    fun onValuesClicked() {
        navigator?.openValues()
    }

    /**
     * Shares the last bound values. Any of them may still be null before the first load finishes.
     */
    fun onShareClicked() {
        navigator?.shareProfile(profilePictureUrl.get(), userName.get(), title.get())
    }
}
