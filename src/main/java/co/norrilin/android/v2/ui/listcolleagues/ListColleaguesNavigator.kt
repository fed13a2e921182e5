package co.norrilin.android.v2.ui.listcolleagues

import co.norrilin.android.v2.ui.base.BaseNavigator

/**
 * ListColleaguesFragment implements this and hands itself to ListColleaguesViewModel.
 */
interface ListColleaguesNavigator : BaseNavigator {
    fun showLoadMore(hasMore: Boolean)
}
