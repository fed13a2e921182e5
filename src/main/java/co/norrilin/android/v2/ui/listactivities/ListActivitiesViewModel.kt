/*
 * Loads notifications through NotificationsModelHandler and publishes each fetched page on
 * activitiesLiveData. Rows enter the bound activities list only when addActivities is called with
 * such a page, which turns each notification into an ItemActivityViewModel. load updates the
 * loading flag and hasNextPage, and loadNextPage checks both before asking for more. A refresh
 * also clears unseen notifications on the server up to the newest one, while markAsRead and
 * readAllActivities update rows both locally and on the server.
 */
package co.norrilin.android.v2.ui.listactivities

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.norrilin.android.Happy5Application
import co.norrilin.android.modelhandler.NotificationsModelHandler
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.NotificationRefreshEvent
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.listactivities.adapter.ItemActivityViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import co.norrilin.android.viewmodel.NotificationViewModel

/**
 * The user's notifications a page at a time (NotificationsModelHandler), newest first; a pull
 * reloads the first page.
 */
class ListActivitiesViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ListActivitiesNavigator>(dataManager, schedulerProvider) {

    val activities = ObservableArrayList<ItemActivityViewModel>()
    val loading = ObservableBoolean(false)
    /**
     * A pull to refresh calls fetchActivities directly, so the loading flag does not hold it back.
     */
    val onSwipeRefreshListener = SwipeRefreshLayout.OnRefreshListener { fetchActivities() }

    private val activitiesLiveData = MutableLiveData<List<NotificationViewModel>>()
    private val notificationsModelHandler = NotificationsModelHandler(Happy5Application.getApplicationInstance())
    /**
     * Starts true and turns false after an empty page; initData sets it back to true.
     */
    private var hasNextPage = true

    fun getActivitiesLiveData(): LiveData<List<NotificationViewModel>> = activitiesLiveData

    /**
     * Clears the local rows and the adapter but does not fetch anything or touch
     * activitiesLiveData.
     */
    fun initData() {
        activities.clear()
        hasNextPage = true
        getNavigator()?.clearAdapterItems()
    }

    fun fetchActivities() {
        // A refresh skips the checks in loadNextPage, so it runs even while another page is
        // loading.
        load(true)
    }

    /**
     * Nothing is asked while a page is loading or after an empty page.
     */
    fun loadNextPage() {
        if (!loading.get() && hasNextPage) {
            load(false)
        }
    }

    private fun load(refresh: Boolean) {
        loading.set(true)
        compositeDisposable.add(notificationsModelHandler.getNotifications(refresh)
            .subscribe({
                loading.set(false)
                if (refresh) {
                    // Old rows stay until the first page arrives, so the list does not go blank
                    // during a pull.
                    activities.clear()
                    // The first item is treated as the newest. An empty first page sends nothing
                    // to clearUnseen.
                    it.firstOrNull()?.let { newest -> clearUnseen(newest.id) }
                }
                // Any non-empty page allows another request, and only an empty page ends paging.
                // For example, a last page of 3 rows still leads to one more, empty, call.
                hasNextPage = it.isNotEmpty()
                // LiveData.setValue must run on the main thread, so getNotifications has to
                // deliver its result there.
                activitiesLiveData.value = it
            }, {
                // hasNextPage is left unchanged on failure, so a later loadNextPage can retry.
                loading.set(false)
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    /**
     * Every activity up to the newest one shown counts as seen; the main screen's badge then asks
     * for its count again.
     */
    private fun clearUnseen(id: Int?) {
        compositeDisposable.add(dataManager.clearNotificationUnseen(id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ RxBus.getInstance().send(NotificationRefreshEvent()) }, { getNavigator()?.onError(getErrorMessage(it)) }))
    }

    fun addActivities(notifications: List<NotificationViewModel>) {
        activities.addAll(notifications.map {
            val message = it.message ?: ""
            // A null message becomes empty text. If there is no navigator, or it returns null, the
            // raw text is shown.
            ItemActivityViewModel(it, getNavigator()?.renderMarkdown(message) ?: message)
        })
    }

    /**
     * An unread row shows as read at once and is marked read on the server.
     */
    fun markAsRead(position: Int, isRead: Boolean) {
        // isRead is the state the caller saw; rows already read send no request.
        if (isRead) {
            return
        }
        val item = activities[position]
        // Set before the request, so the row looks read at once. A failed request only reports the
        // error, and the row stays read.
        item.isRead = true
        getNavigator()?.notifyAdapterChanged()
        compositeDisposable.add(notificationsModelHandler.notificationApi.markAsRead(item.id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, { getNavigator()?.onError(getErrorMessage(it)) }))
    }

    /**
     * Marks read every notification up to the newest one shown.
     */
    fun readAllActivities() {
        if (activities.isEmpty()) {
            return
        }
        // activities[0] is the newest row. Rows are marked read locally only after the server
        // confirms.
        compositeDisposable.add(notificationsModelHandler.notificationApi.markAllAsRead(activities[0].id)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                activities.forEach { it.isRead = true }
                getNavigator()?.refreshAdapter()
            }, {
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    override fun onEvent(event: Any) {
    }
}
