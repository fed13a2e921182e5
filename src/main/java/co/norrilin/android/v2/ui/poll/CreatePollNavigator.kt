/*
 * Adds the post-success callback the poll view model calls on its screen.
 */
package co.norrilin.android.v2.ui.poll

import co.norrilin.android.v2.ui.base.BaseNavigator

interface CreatePollNavigator : BaseNavigator {
    fun onPollPosted()
}
