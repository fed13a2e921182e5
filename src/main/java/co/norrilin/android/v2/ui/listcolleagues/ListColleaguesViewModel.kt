/*
 * Loads colleagues from DataManager.getColleagues with an empty query, PAGE_SIZE rows at a time,
 * into the bound colleagues list. A null cursor means the first page, which replaces the list.
 * nextCursor holds the cursor for the following page, or null once paging is over, and the
 * navigator is told whether more remains.
 */
package co.norrilin.android.v2.ui.listcolleagues

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.listcolleagues.adapter.ItemColleagueViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

/**
 * The organisation's people (search_users_new with an empty query), a page at a time by cursor;
 * a pull reloads the first page.
 */
class ListColleaguesViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ListColleaguesNavigator>(dataManager, schedulerProvider) {

    val colleagues = ObservableArrayList<ItemColleagueViewModel>()
    val loading = ObservableBoolean(false)
    /**
     * Pull to refresh restarts from the first page and ignores the loading flag.
     */
    val onSwipeRefreshListener = SwipeRefreshLayout.OnRefreshListener { fetchColleagues() }
    private var nextCursor: Int? = null

    fun fetchColleagues() {
        load(null)
    }

    /**
     * Nothing is asked while a page is loading or after the last page.
     */
    fun loadNextPage() {
        val cursor = nextCursor
        // A null nextCursor, before the first load or after the last page, stops paging.
        if (!loading.get() && cursor != null) {
            load(cursor)
        }
    }

    private fun load(cursor: Int?) {
        loading.set(true)
        compositeDisposable.add(dataManager.getColleagues("", PAGE_SIZE, cursor)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                loading.set(false)
                // A short page ends paging: 13 rows gives null, while 20 rows keeps the server's
                // cursor even if no rows follow.
                nextCursor = if (result.data.size < PAGE_SIZE) null else result.nextCursor
                val page = result.data.map { ItemColleagueViewModel(it) }
                if (cursor == null) {
                    // The list is cleared only once the first page arrives, so old rows stay
                    // visible during a refresh.
                    colleagues.clear()
                }
                colleagues.addAll(page)
                getNavigator()?.showLoadMore(nextCursor != null)
            }, {
                loading.set(false)
                // nextCursor keeps its earlier value, so the next loadNextPage retries the same
                // page.
                getNavigator()?.onError(getErrorMessage(it))
            }))
    }

    override fun onEvent(event: Any) {
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
