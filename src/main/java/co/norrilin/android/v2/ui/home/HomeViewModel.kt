/*
 * Builds the home tab's state: a list of group rows followed by create-group suggestions, and a
 * list of highlighted posts. Highlights are fetched, converted to feed view models and published
 * through a LiveData; they become row items only when setHighlights is called with them. Taking a
 * highlight off asks the navigator to reload. loadHomeItems needs an activity from setActivity
 * first. The options menu turns on once the stored feature config exists, checked by loadData and
 * again on each AboutUsEvent.
 */
package co.norrilin.android.v2.ui.home

import android.app.Activity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.norrilin.android.databridge.Happy5DataBridge
import co.norrilin.android.event.AboutUsEvent
import co.norrilin.android.modelhandler.HomeFragmentModelHandler
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.home.adapter.HighlightAdapter
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel
import co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel
import co.norrilin.android.v2.ui.home.optionmenu.OptionMenuBottomSheetFragment
import co.norrilin.android.v2.util.rx.SchedulerProvider
import co.norrilin.android.viewmodel.CreateGroupViewModel
import co.norrilin.android.viewmodel.FeedViewModel
import co.norrilin.culture.pegadaian.R
import com.orhanobut.hawk.Hawk

/**
 * The home tab: the user's groups with the create-group suggestions not yet dismissed, and the
 * organisation's highlighted posts. The menu shows once the feature config is stored.
 */
class HomeViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<HomeNavigator>(dataManager, schedulerProvider) {

    val homeItems = ObservableArrayList<ItemHomeViewModel>()
    val highlightItems = ObservableArrayList<ItemHighlightViewModel>()
    /**
     * Starts expanded.
     */
    private val appBarExpanded = ObservableBoolean(true)
    /**
     * Holds the converted feeds from loadHighlights; the row items in highlightItems change only
     * through setHighlights.
     */
    private val highlights = MutableLiveData<List<FeedViewModel>>()
    /**
     * Has no value until loadData finds the config, and nothing here ever sets it to false.
     */
    private val showOptionsMenu = MutableLiveData<Boolean>()
    /**
     * Serves as the context for the group loader and the rows; loadHomeItems does nothing while it
     * is null.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun getHighlights(): LiveData<List<FeedViewModel>> = highlights

    fun getShowOptionsMenu(): LiveData<Boolean> = showOptionsMenu

    fun getAppBarExpanded(): ObservableBoolean = appBarExpanded

    fun loadData() {
        // Only checks that the key is stored, not what it holds.
        if (Hawk.contains("feature_config")) {
            showOptionsMenu.value = true
        }
    }

    fun loadHomeItems() {
        val context = activity ?: return
        val handler = HomeFragmentModelHandler(context)
        val stringProvider = StringProvider.getInstance()
        // No schedulers are applied here, so the callbacks run on whatever thread
        // handler.loadGroups emits on.
        compositeDisposable.add(handler.loadGroups()
            .subscribe({ groups ->
                val items = ArrayList<ItemHomeViewModel>()
                // Groups come first, then each suggestion not yet dismissed; for example, three
                // groups with neither suggestion dismissed give five rows.
                groups.forEach { items.add(ItemHomeViewModel(it, context)) }
                if (!handler.isCloseFriendsDismissed) {
                    items.add(ItemHomeViewModel(CreateGroupViewModel(stringProvider.getString("PeopleCloseFriendsLabel") + "?",
                        R.drawable.ic_illustration_close_friends), context))
                }
                if (!handler.isSameProjectDismissed) {
                    items.add(ItemHomeViewModel(CreateGroupViewModel(stringProvider.getString("SameProject") + "?",
                        R.drawable.ic_illustration_same_project), context))
                }
                // Built in a separate list and swapped in at the end, so the shown list changes by
                // one clear and one add.
                homeItems.clear()
                homeItems.addAll(items)
            }, {
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    fun loadHighlights() {
        compositeDisposable.add(dataManager.getHighlighted(true)
            .subscribeOn(schedulerProvider.io())
            .map { result -> (result.data ?: arrayListOf()).map { Happy5DataBridge.toFeedViewModel(it, dataManager.userId) } }
            .observeOn(schedulerProvider.ui())
            .subscribe({
                highlights.value = it
            }, {
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    fun setHighlights(feeds: List<FeedViewModel>) {
        highlightItems.clear()
        highlightItems.addAll(feeds.map { ItemHighlightViewModel(it, false) })
        // Auto-scroll needs at least two highlights; with zero or one it is stopped.
        if (highlightItems.size > 1) {
            getNavigator()?.startAutoScroll()
        } else {
            getNavigator()?.stopAutoScroll()
        }
    }

    fun markHighlightViewed(postId: Int) {
        compositeDisposable.add(dataManager.viewPost(postId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, {
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    /**
     * The sheet for a highlighted post: taking the highlight off reloads the highlights.
     */
    fun createOptionMenu(feed: FeedViewModel): OptionMenuBottomSheetFragment {
        // The Runnable is handed to the sheet. When it runs, it looks up the post behind the feed
        // and, if there is one, takes its highlight off.
        return OptionMenuBottomSheetFragment.newInstance(Runnable {
            HighlightAdapter.contentOf(feed)?.let { unHighlight(it.id) }
        })
    }

    private fun unHighlight(postId: Int) {
        compositeDisposable.add(dataManager.unHighlightedPost(postId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Asks the navigator to reload once the highlight is taken off.
                getNavigator()?.reloadContent()
            }, {
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    fun onFeelingClick() {
        // These click handlers only forward to the matching navigator method.
        getNavigator()?.openFeelingFeed()
    }

    fun onRecognitionClick() {
        getNavigator()?.openRecognitionFeed()
    }

    fun onSurveyClick() {
        getNavigator()?.openSurveyFeed()
    }

    fun onGiveRecognitionClick() {
        getNavigator()?.openSelectGroupForRecognition()
    }

    fun onCreateGroupClick() {
        getNavigator()?.openGroupVisibility()
    }

    override fun onEvent(event: Any) {
        // MainViewModel stores the feature config when about-us arrives.
        if (event is AboutUsEvent) {
            // Rechecks the config, so the menu can still appear after the first loadData found
            // none.
            loadData()
        }
    }
}
