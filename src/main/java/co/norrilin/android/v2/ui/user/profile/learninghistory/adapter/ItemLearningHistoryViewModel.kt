/*
 * Holds the display values that one learning history row binds to.
 */
package co.norrilin.android.v2.ui.user.profile.learninghistory.adapter

import androidx.databinding.ObservableField
import co.norrilin.android.v2.data.model.LearningHistoryDataModel
import co.norrilin.android.v2.util.DateTimeUtil

class ItemLearningHistoryViewModel(
    private val item: LearningHistoryDataModel
) {

    val title: ObservableField<String> = ObservableField(item.name)
    /**
     * A point value of 20 is shown as "+20".
     */
    val points = ObservableField("+${item.point}")

    fun getFormattedDate(): ObservableField<String> {
        var date = ""
        // A null completion time gives an empty string, and any other value is parsed and
        // reformatted as abbreviated month, two-digit day and four-digit year, in a new field on
        // each call.
        if (item.missionsUserTasks.completedAt != null)
        {
            date = DateTimeUtil.formatDateTime(
                DateTimeUtil.parseDateTime(item.missionsUserTasks.completedAt), "MMM dd, yyyy")
        }



        return ObservableField(date)
    }
}
