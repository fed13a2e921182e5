/*
 * Drives the main screen. On construction it loads organization, locale and user data together,
 * and it fetches a chat token when none is stored. It then reacts to bus events and user clicks by
 * calling the MainNavigator. Notification counts, feature config and floating action items are
 * refreshed from events. Share tokens flow through handleShareToken, then through
 * handleSharePayload for group payloads, and through joinGroupFromShare once a join is accepted.
 * Most calls run on the io scheduler, deliver on the ui scheduler and are held in
 * compositeDisposable. The refresh, share and join calls raise the Espresso idling counter before
 * they start and lower it in whichever handler ends them.
 */
package co.norrilin.android.v2.ui.main

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import co.norrilin.android.event.AboutUsEvent
import co.norrilin.android.event.PushNotificationEvent
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.NotificationRefreshEvent
import co.norrilin.android.v2.data.event.NotificationSeenEvent
import co.norrilin.android.v2.data.model.ZipOrgAndLocaleData
import co.norrilin.android.v2.data.model.share.SharePayload
import co.norrilin.android.v2.data.remote.ApiChatHelper
import co.norrilin.android.v2.data.remote.request.PostFcmTokenRequest
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.base.EspressoIdlingResource
import co.norrilin.android.v2.util.rx.SchedulerProvider
import co.norrilin.android.viewmodel.AboutUsItemValueViewModel
import co.norrilin.android.viewmodel.AboutUsViewModel
import co.norrilin.culture.pegadaian.R
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class MainViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<MainNavigator>(dataManager, schedulerProvider) {

    /**
     * Plain copy of the unread notification count that onEvent and refreshUnseenCount read and
     * overwrite; it is what the navigator receives.
     */
    var unreadCount: Int = 0
    val unreadCountObservable = ObservableField<Int>(0)
    /**
     * The literal is only a default, since init replaces it with the stored primary color right
     * away.
     */
    val primaryColor = ObservableField<String>("#FF4874")
    val secondaryColor = ObservableField<String>("#647d91")
    /**
     * Read once at construction, so later role changes in dataManager are not reflected here.
     */
    val userRole = dataManager.userRole

    /**
     * Starts true and is replaced from the saved feature config each time an AboutUsEvent arrives.
     */
    val missionEnabled = ObservableBoolean(true)
    /**
     * Hidden until an AboutUsEvent shows that missions are on and the user is not an admin.
     */
    val fabVisible = ObservableBoolean(false)

    /**
     * Must stay index-aligned with allowedPostTypes: onEvent takes the item at the index where a
     * post type matched.
     */
    private val fabItems = arrayListOf(
        FabModel("media", "Photo / Video", R.drawable.ic_photo_accent, 0f),
        FabModel("thought", "Post", R.drawable.ic_thought_accent, 0f),
        FabModel("recognition", "Recognition", R.drawable.ic_recognition_accent, 0f),
        FabModel("feeling", "Feeling", R.drawable.ic_feeling_accent, 0f),
        FabModel("poll", "Poll", R.drawable.ic_poll_accent, 0f)
    )

    private val allowedPostTypes = arrayOf(
        "media",
        "thought",
        "recognition",
        "feeling",
        "poll"
    )

    init {
        primaryColor.set(dataManager.primaryColor)

        // zip emits only once all three requests have answered; if any one fails, the error
        // consumer prints the trace and none of the results is applied.
        compositeDisposable.add(
            Observable.zip(dataManager.checkOrganization(dataManager.getOrgName()),
                dataManager.getWhiteLabel(),
                dataManager.getMe(),
                Function3 { organization, locale, user -> ZipOrgAndLocaleData(organization, locale, user) })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer {
                        it.orgResult.data?.let { orgDetail ->
                            dataManager.setAppName(orgDetail.app_name)
                            // Color is stored only when the organization sends one, so an earlier
                            // stored color survives a null.
                            orgDetail.color?.let(dataManager::setColor)
                            dataManager.organizationId = orgDetail.id
                        }
                        for ((key, value) in it.localeResult.data!!.entries) {
                            dataManager.setWhiteLabel(key, value)
                        }
                        it.userResult.data?.let { user ->
                            dataManager.userId = user.id
                            dataManager.setLayerId(user.layerId)
                            dataManager.setUserData(user)
                            dataManager.saveUserData(Gson().toJson(user))
                            // A pulse survey that waits for the user is shown over the main screen.
                            user.survey?.let { getNavigator()?.showPulseSurvey(it.id) }
                        }
                    },
                    Consumer<Throwable> { it.printStackTrace() }))
        // Check if there is already a chatToken, otherwise get it here
        if (dataManager.storedChatToken.isEmpty()) {
            compositeDisposable.add(
                dataManager.getChatToken()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        Consumer<DataModel<String>> {
                            it?.data?.let { chatToken ->
                                dataManager.storedChatToken = chatToken
                                postFcmToken()
                            }
                        },
                        Consumer<Throwable> { it.printStackTrace() }
                    ))
        }
    }

    override fun onEvent(event: Any) {
        when (event) {
            is PushNotificationEvent -> refreshUnseenCount()
            is NotificationSeenEvent -> if (unreadCount > 0) getNavigator()?.setNotificationCount(--unreadCount)
            is NotificationRefreshEvent -> refreshUnseenCount()
            is AboutUsEvent -> {
                // Builds the action list in the server's order, keeping only known types. For
                // example, ["poll", "unknown", "media"] yields the Poll item and then the Photo /
                // Video item. A type listed twice adds its item twice.
                val feed = ArrayList<FabModel>()
                event.aboutUs.feature_config.allowed_post_types.forEach {
                    allowedPostTypes.forEachIndexed { index, type ->
                        if (it == type) {
                            feed.add(fabItems[index])
                        }
                    }
                }
                // Both saves must come before the reads below, because missionEnabled and
                // fabVisible read the config back from dataManager.
                dataManager.saveFabItems(feed)
                dataManager.saveFeatureConfig(event.aboutUs.feature_config)
                missionEnabled.set(dataManager.featureConfig.isMission)
                // For example, missions on and an admin user give a hidden button, while missions
                // on and a non-admin user show it.
                fabVisible.set(missionEnabled.get() && !dataManager.userData.isAdmin)
                getNavigator()?.showFabItems(feed)
            }
        }
    }

    fun onThoughtClick() {
        getNavigator()?.openPostComposer(false)
    }

    fun onMediaClick() {
        getNavigator()?.openPostComposer(true)
    }

    fun onFeelingClick() {
        getNavigator()?.openFeeling()
    }

    fun onPollClick() {
        getNavigator()?.openPoll()
    }

    fun onRecognitionClick() {
        getNavigator()?.openRecognition()
    }

    fun hideFabMenu() {
        getNavigator()?.collapseFabMenu()
    }

    fun onAboutUsClick() {
        getNavigator()?.openAboutUs()
    }

    fun onMoreClick() {
        getNavigator()?.openMore()
    }

    fun onTabSelected(position: Int) {
        getNavigator()?.selectTab(position)
    }

    /**
     * Asks Firebase for the instance token asynchronously and posts it through the chat API helper
     * on the io scheduler. If the token request does not succeed, no listener runs and nothing is
     * posted. This subscription is not added to compositeDisposable.
     */
    @SuppressLint("CheckResult")
    fun postFcmToken() {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId.addOnSuccessListener { result ->
            val chatHelper = ApiChatHelper.get()
            chatHelper.postToken(PostFcmTokenRequest(result.token))
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { }, Consumer<Throwable> { it.printStackTrace() })
        }
    }

    fun refreshUnseenCount() {
        // Each path through the subscription lowers the counter exactly once, so tests wait until
        // the count has arrived or failed.
        EspressoIdlingResource.increment()
        compositeDisposable.add(
            dataManager.getNotificationsUnseenCount()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer {
                        // A response without data is treated as zero unread.
                        unreadCount = it.data ?: 0
                        getNavigator()?.setNotificationCount(unreadCount)
                        EspressoIdlingResource.decrement()
                    },
                    Consumer {
                        getErrorMessage(it)
                        EspressoIdlingResource.decrement()
                    }
                ))
    }

    fun refreshAboutUs() {
        EspressoIdlingResource.increment()
        compositeDisposable.add(
            dataManager.getAboutUs()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer {
                        // Publishes the about-us data on the bus so AboutUsEvent handlers can
                        // rebuild feature config and action items.
                        RxBus.getInstance().send(it.data?.let { data -> AboutUsEvent(data) })
                        it.data?.let { data ->
                            dataManager.setFoundedYear(data.createdAt!!.substring(0, 4))
                            getNavigator()?.showAboutUs(data)
                            getNavigator()?.showAboutUsViewModel(data.convertAboutUs())
                        }
                        EspressoIdlingResource.decrement()
                    },
                    Consumer {
                        getErrorMessage(it)
                        EspressoIdlingResource.decrement()
                    }
                ))
    }

    fun handleShareToken(token: String) {
        getNavigator()?.showProgressDialog()
        EspressoIdlingResource.increment()
        compositeDisposable.add(
            dataManager.getPayloadFromToken(token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer {
                        // Group id -1 marks a payload with no group. In that case it is shown at
                        // once. Any other id keeps the progress dialog open until
                        // handleSharePayload finishes its membership lookup and closes it.
                        it.data?.let { data ->
                            // Payloads tied to a group go through the membership check first
                            if (data.group.id != -1) {
                                // handleSharePayload raises the idling counter before the
                                // decrement below runs, so the counter does not reach zero between
                                // the two requests.
                                handleSharePayload(data)
                            } else {
                                getNavigator()?.showSharePayload(data)
                                getNavigator()?.dismissProgressDialog()
                            }
                        }
                        // A response with no data also hides the progress indicator.
                        if (it.data == null) getNavigator()?.dismissProgressDialog()
                        EspressoIdlingResource.decrement()
                    },
                    Consumer {
                        getNavigator()?.onError(getErrorMessage(it))
                        EspressoIdlingResource.decrement()
                        getNavigator()?.dismissProgressDialog()
                    }
                ))
    }

    /**
     * Shows the join prompt only when membership status is exactly "not_member"; any other status
     * opens the payload directly. A response without group data shows nothing but still closes the
     * dialog.
     */
    fun handleSharePayload(sharePayload: SharePayload) {
        EspressoIdlingResource.increment()
        compositeDisposable.add(
            dataManager.getGroupDetail(sharePayload.group.id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer {
                        it.data?.let { groupDetail ->
                            if (groupDetail.membershipStatus == "not_member") {
                                getNavigator()?.showJoinGroupPrompt(sharePayload)
                            } else {
                                getNavigator()?.showSharePayload(sharePayload)
                            }
                        }
                        EspressoIdlingResource.decrement()
                        getNavigator()?.dismissProgressDialog()
                    },
                    Consumer {
                        getErrorMessage(it)
                        EspressoIdlingResource.decrement()
                        getNavigator()?.dismissProgressDialog()
                    }
                ))
    }

    /**
     * A successful join opens the payload whatever the response contains; a failure only resolves
     * the error message and closes the dialog.
     */
    fun joinGroupFromShare(sharePayload: SharePayload) {
        getNavigator()?.showProgressDialog()
        EspressoIdlingResource.increment()
        compositeDisposable.add(
            dataManager.joinGroup(sharePayload.group.id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer {
                        getNavigator()?.showSharePayload(sharePayload)
                        EspressoIdlingResource.decrement()
                        getNavigator()?.dismissProgressDialog()
                    },
                    Consumer {
                        getErrorMessage(it)
                        EspressoIdlingResource.decrement()
                        getNavigator()?.dismissProgressDialog()
                    }
                ))
    }

    /**
     * Maps each about-us value one to one, keeping deleted ones and their flag; an icon with no
     * image gives a null URL.
     */
    private fun AboutUsDataModel.convertAboutUs(): AboutUsViewModel {
        val values = ArrayList<AboutUsItemValueViewModel>()
        for (value in this.values) {
            values.add(AboutUsItemValueViewModel(value.title, value.iconImage?.secureUrl, value.description, value.deleted))
        }
        return AboutUsViewModel(this.name, this.createdAt, this.companyLogo, this.description, this.mission, this.vision, values)
    }

    /**
     * A bare Any() has only identity equality, so nothing but this exact instance compares equal
     * to ORIGIN.
     */
    companion object {
        /**
         * The source the main screen gives its profile page; the profile view models compare
         * their source with it to pick the Main event family.
         */
        val ORIGIN = Any()
    }
}
