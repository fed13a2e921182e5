/*
 * Presents one Mission as a list row, together with its title, progress, points and completion
 * date. Expired and open are worked out once, when the object is built, from an end date passed in
 * separately and the mission's completion record. The *Field getters wrap those booleans in a new
 * ObservableField on every call, and pending means neither expired nor open. The adapter installs
 * click and view Runnables, and the trigger methods run them only if they are set.
 */
package co.norrilin.android.v2.ui.learning.adapter

import androidx.databinding.ObservableField
import co.norrilin.android.util.DateUtil
import co.norrilin.android.v2.data.model.Mission
import java.util.Calendar
import java.util.Date

class ItemMissionViewModel(val data: Mission, endAt: String) {
    private val title: ObservableField<String> = ObservableField(this.data.name)

    /**
     * When missionUserTask is null, the count is shown as 0.
     */
    private val progress: ObservableField<String> =
        ObservableField("${this.data.missionUserTask?.repetitionCount ?: 0}/${this.data.repetition}")

    private val points: ObservableField<String> = ObservableField("+${this.data.point}")

    /**
     * The end date comes from the caller's endAt argument, not from the Mission.
     */
    private val endDate: Date = DateUtil.toDate(endAt)

    private val expired: Boolean = Calendar.getInstance().time.after(this.endDate)

    /**
     * Open needs a completion time on missionUserTask and a current time not past the end date.
     * Without a completion record it is false.
     */
    private val open: Boolean =
        if (this.data.missionUserTask?.completedAt != null)
            !Calendar.getInstance().time.after(this.endDate)
        else
            false

    private var onClickAction: Runnable? = null

    private var onViewAction: Runnable? = null

    fun getTitle(): ObservableField<String> = this.title

    fun getProgress(): ObservableField<String> = this.progress

    fun getPoints(): ObservableField<String> = this.points

    fun setOnClickAction(action: Runnable?) {
        this.onClickAction = action
    }

    fun setOnViewAction(action: Runnable?) {
        this.onViewAction = action
    }

    /**
     * Does nothing when no action has been set.
     */
    fun triggerClick() {
        if (this.onClickAction != null) {
            this.onClickAction!!.run()
        }
    }

    fun triggerView() {
        if (this.onViewAction != null) {
            this.onViewAction!!.run()
        }
    }

    fun isExpired(): Boolean = this.expired

    fun isOpen(): Boolean = this.open

    fun getExpiredField(): ObservableField<Boolean> = ObservableField(this.expired)

    fun getOpenField(): ObservableField<Boolean> = ObservableField(this.open)

    fun getPendingField(): ObservableField<Boolean> = ObservableField(!(this.expired || this.open))

    /**
     * True only for a pending mission that has a targetId.
     */
    fun getActionField(): ObservableField<Boolean> = ObservableField(getPendingField().get() == true && this.data.targetId != null)

    /**
     * Parses completedAt and reformats it as "dd MMM yyyy". With no completion time the text is
     * empty.
     */
    fun getEndDateText(): ObservableField<String> {
        return ObservableField(
            if (this.data.missionUserTask?.completedAt != null)
                DateUtil.format(
                    DateUtil.parse(
                        this.data.missionUserTask!!.completedAt
                    ),
                    "dd MMM yyyy"
                )
            else
                ""
        )
    }

}
