/*
 * Holds the state the learning detail layout binds to and loads a plan's missions. loadMissions
 * fetches the missions for the plan and the current user, wraps each in an item view model that
 * carries endAt, and posts the list to missionsLiveData; the activity then copies it into
 * missionItems. loading is set at the start of each fetch, including a swipe refresh, and cleared
 * when the fetch succeeds or fails. openMission hands quiz missions straight to the navigator and
 * fetches the feed post first for all other missions. endAt should be set before a load, since
 * every item is built with it.
 */
package co.norrilin.android.v2.ui.learning.detail

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.FeedDataModel
import co.norrilin.android.util.DateUtil
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.MissionRefreshEvent
import co.norrilin.android.v2.data.event.UserProfileRefreshEvent
import co.norrilin.android.v2.data.model.Mission
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.learning.adapter.ItemMissionViewModel
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class LearningDetailViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<LearningDetailNavigator>(dataManager, schedulerProvider) {

    /**
     * The list the layout binds to, filled only through replaceItems.
     */
    val missionItems = ObservableArrayList<ItemMissionViewModel>()

    /**
     * Carries each loaded list from the Rx callback to the activity's observer.
     */
    val missionsLiveData = MutableLiveData<ArrayList<ItemMissionViewModel>>()

    val title = ObservableField("")

    val description = ObservableField("")

    val loading = ObservableBoolean(false)

    val isEmpty = ObservableBoolean(false)

    /**
     * One-element array holding the configured primary color. Color.parseColor throws
     * IllegalArgumentException if the stored string is not a parseable color.
     */
    val colors = intArrayOf(Color.parseColor(dataManager.getPrimaryColor()))

    /**
     * Stays -1 until the activity copies it from the intent.
     */
    var missionId = -1

    var endAt = ""

    val dateRange = ObservableField("")

    val expired = ObservableBoolean(false)

    val remainingTime = ObservableField("")

    /**
     * A swipe reloads the same plan that the activity set in missionId.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        loading.set(true)
        loadMissions(missionId)
    }

    /**
     * Splits the time from now until endAt into days, hours and minutes using Long division. For
     * example, a diff of 90,061,000 ms gives 1 day, leaving 3,661,000 ms, which gives 1 hour,
     * leaving 61,000 ms, which gives 1 minute, so the result is "1d 1h 1m". Once endAt has passed,
     * diff is negative and division truncates toward zero, so every part can be negative.
     */
    fun formatRemaining(endAt: String): String {
        val millisNow = Calendar.getInstance().time
        val millisEndAt = DateUtil.parse(endAt)
        val diff = millisEndAt.time.minus(millisNow.time)
        val MILLI_SECONDS_IN_SECOND: Long = 1000
        val SECONDS_IN_MIN: Long = 60
        val MINS_IN_HOUR: Long = 60
        val HOURS_IN_DAY: Long = 24

        val MILLI_SECONDS_IN_MIN: Long = (MILLI_SECONDS_IN_SECOND * SECONDS_IN_MIN)
        val MILLI_SECONDS_IN_HOUR: Long = (MILLI_SECONDS_IN_MIN * MINS_IN_HOUR)
        val MILLI_SECONDS_IN_DAY = (MILLI_SECONDS_IN_HOUR * HOURS_IN_DAY)
        val days = (diff / MILLI_SECONDS_IN_DAY)
        var remainder = (diff % MILLI_SECONDS_IN_DAY)
        val hours = (remainder / MILLI_SECONDS_IN_HOUR)
        remainder %= MILLI_SECONDS_IN_HOUR
        val mins = (remainder / MILLI_SECONDS_IN_MIN)
        remainder %= MILLI_SECONDS_IN_MIN
        val seconds = (remainder / MILLI_SECONDS_IN_SECOND)
        return String.format("%dd %dh %dm", days, hours, mins, seconds)
    }

    fun openMission(mission: Mission) {
        // Quiz missions need no fetch; the target id, or -1 when it is null, becomes the quiz id
        // and an empty post is passed with it.
        if (mission.eventType == "quiz.answer") {
            navigator?.onFeedAction(FeedDataModel(), mission.eventType, mission.targetId ?: -1)
        } else {
            navigator?.showProgressDialog()
            // All other missions first load the targeted post while a progress dialog is shown.
            compositeDisposable.add(
                dataManager.getSingleFeed(mission.targetId ?: -1)
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // The id passed is the fetched post's id, or -1 with an empty post when
                        // the response has no data. A null eventType becomes "", which matches no
                        // branch in the activity.
                        navigator?.onFeedAction(
                            it.data
                                ?: FeedDataModel(), mission.eventType ?: "", it.data?.id ?: -1
                        )
                        navigator?.dismissProgressDialog()
                    }, {
                        // The dialog is dismissed on both paths, so a failed fetch does not leave
                        // it on screen.
                        navigator?.dismissProgressDialog()
                        navigator?.onError(getErrorMessage(it))
                    })
            )
        }
    }

    override fun onEvent(obj: Any) {
        // Other event objects are ignored; a refresh reloads the current plan and rebroadcasts a
        // profile refresh.
        if (obj is MissionRefreshEvent) {
            loadMissions(missionId)
            RxBus.getInstance().send(UserProfileRefreshEvent())
        }
    }

    /**
     * The work runs on the io scheduler and results arrive on the main thread, which makes the
     * synchronous LiveData value assignment below valid. Overlapping calls, such as onStart and a
     * swipe, each add their own disposable.
     */
    fun loadMissions(missionId: Int) {
        loading.set(true)
        compositeDisposable.add(
            dataManager.getMissions(missionId, PrefShareUtil.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.set(false)
                    missionsLiveData.value = toItemModels(it)
                }, {
                    navigator?.onError(getErrorMessage(it))
                    loading.set(false)
                })
        )
    }

    /**
     * A response with null data yields an empty list, and every item receives this plan's endAt.
     */
    private fun toItemModels(response: DataModel<ArrayList<Mission>>): ArrayList<ItemMissionViewModel> {
        val missionViewModels = ArrayList<ItemMissionViewModel>()
        response.data?.forEach {
            missionViewModels.add(ItemMissionViewModel(it, endAt))
        }
        return missionViewModels
    }

    fun replaceItems(items: ArrayList<ItemMissionViewModel>) {
        // Clearing before adding means the bound list holds only the latest load.
        missionItems.clear()
        missionItems.addAll(items)
    }

}
