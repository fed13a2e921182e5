/*
 * Lets the view model pass a fetched post or quiz event back to the screen.
 */
package co.norrilin.android.v2.ui.learning.detail

import co.norrilin.android.model.datamodel.FeedDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

interface LearningDetailNavigator : BaseNavigator {

    fun onFeedAction(post: FeedDataModel, eventType: String, targetId: Int)

}
