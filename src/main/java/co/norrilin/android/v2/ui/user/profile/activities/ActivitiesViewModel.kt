/*
 * Holds the activity rows for a profile screen, along with the profile identity from the latest
 * profile event. onEvent filters incoming events by origin. User-data events go to the navigator,
 * which rebuilds the rows. Profile events overwrite the profile, id and name that the fragment
 * reads when it opens a feed. buildItems turns an ActivitiesDataModel into rows, and clearItems
 * and addItems change the observable list in place.
 */
package co.norrilin.android.v2.ui.user.profile.activities

import androidx.databinding.ObservableArrayList

import co.norrilin.android.event.ProfileEvent
import co.norrilin.android.event.ProfileMainEvent
import co.norrilin.android.model.datamodel.ActivitiesDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.UpdateValuesSkillsEvent
import co.norrilin.android.v2.data.event.UpdateValuesSkillsMainEvent
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.main.MainViewModel
import co.norrilin.android.v2.ui.user.profile.activities.adapter.ItemActivitiesViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import co.norrilin.android.viewmodel.UserProfileViewModel

class ActivitiesViewModel(dataManager: DataManager,
                             schedulerProvider: SchedulerProvider
) : BaseViewModel<ActivitiesNavigator>(dataManager, schedulerProvider) {

    /**
     * profile, profileId and profileName stay null until a matching profile event arrives.
     */
    private var profile: UserProfileViewModel? = null
    private var profileId: String? = null
    private var profileName: String? = null
    private var origin: Any? = null

    /**
     * ObservableArrayList notifies its observers on each clear and addAll.
     */
    private val items: ObservableArrayList<ItemActivitiesViewModel>  = ObservableArrayList()

    fun getUserProfile(): UserProfileViewModel? {
        return profile
    }

    fun getProfileId(): String? {
        return profileId
    }

    fun getProfileName(): String? {
        return profileName
    }

    /**
     * Returns the live list itself, so changes made through clearItems and addItems show through
     * it.
     */
    fun getItems(): ObservableArrayList<ItemActivitiesViewModel> {
        return items
    }

    /**
     * Compared with MainViewModel.ORIGIN by equality to decide which event family to accept.
     */
    fun setOrigin(origin: Any?) {
        this.origin = origin
    }


    override fun onEvent(obj: Any) {
        // The main screen listens to its own event types, other screens to the profile ones
        if (origin != MainViewModel.ORIGIN) {
            if (obj is UpdateValuesSkillsEvent) {
                // The safe call drops the user data if no navigator has been set.
                getNavigator()?.onUserDataReceived(obj.user)
            }
            else if(obj is ProfileEvent) {
                profile = obj.profile
                profileId = obj.profileId
                profileName = obj.profileName
            }
        }
        else {
            if (obj is UpdateValuesSkillsMainEvent) {
                getNavigator()?.onUserDataReceived(obj.user)
            }
            else if(obj is ProfileMainEvent) {
                profile = obj.profile
                profileId = obj.profileId
                profileName = obj.profileName
            }
        }
    }

    fun clearItems() {
        items.clear()
    }

    fun addItems(itemViewModel: ArrayList<ItemActivitiesViewModel>) {
        items.addAll(itemViewModel)
    }

    /**
     * Always returns a non-null list, with Recent Post first and Save Post last. Recognition and
     * feeling rows follow the order of allowed_post_types. For example, ["feeling","recognition"]
     * gives RecentPost, FeelingShared, RecognitionReceived, Save Post. An empty list gives only
     * the two fixed rows, and a repeated type gives a repeated row.
     */
    fun buildItems(skills: ActivitiesDataModel): ArrayList<ItemActivitiesViewModel>? {
        // Row titles are looked up by key through StringProvider, not from Android resources.
        val context = StringProvider.getInstance()
        val item = ArrayList<ItemActivitiesViewModel>()
        item.add(ItemActivitiesViewModel(
                context.getString("RecentPost"),
                skills.posts, "recent_post"))

        // The feature config comes from the data manager on each call, so rows reflect the config
        // at build time.
        for (it in getDataManager().getFeatureConfig().allowed_post_types) {
            if (it == "recognition") {
                item.add(ItemActivitiesViewModel(
                        context.getString("RecognitionReceived"),
                        skills.recognition, "recognition_received"))
            }

            if (it == "feeling") {
                item.add(ItemActivitiesViewModel(
                        context.getString("FeelingSharedTitle"),
                        skills.feeling, "feeling_shared"))
            }
        }


        item.add(ItemActivitiesViewModel(
                context.getString("Save Post"),
                skills.savedPosts, "save_post"))

        return item
    }
}
