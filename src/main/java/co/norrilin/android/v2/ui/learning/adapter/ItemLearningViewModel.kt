/*
 * Wraps one Learning record as data-binding fields for a list row. Title, subtitle and the
 * expired, completed and active flags are computed once when the object is built, so they are
 * snapshots and do not change as time passes. The remaining-time and tasks-left texts are rebuilt
 * as new fields on each getter call. The flags split on tasksLeft: zero means completed, and
 * otherwise the current time compared with endsAt picks expired or active.
 */
package co.norrilin.android.v2.ui.learning.adapter

import androidx.databinding.ObservableField
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.DateUtil
import co.norrilin.android.v2.data.model.Learning
import java.util.Calendar

class ItemLearningViewModel(val data: Learning) {
    private val title: ObservableField<String> = ObservableField(this.data.name)

    private val subtitle: ObservableField<String> = ObservableField(this.data.description)

    /**
     * Expired needs both a current time past endsAt and unfinished tasks, so a plan with tasksLeft
     * 0 counts as completed even after its end.
     */
    private val expired: ObservableField<Boolean> = ObservableField(
        (Calendar.getInstance().time.after(DateUtil.toDate(this.data.endsAt))
                && this.data.tasksLeft != 0)
    )

    private val completed: ObservableField<Boolean> = ObservableField(this.data.tasksLeft == 0)

    private val active: ObservableField<Boolean> = ObservableField(
        (!Calendar.getInstance().time.after(DateUtil.toDate(this.data.endsAt))
                && this.data.tasksLeft != 0)
    )

    fun getTitle(): ObservableField<String> = this.title

    fun getSubtitle(): ObservableField<String> = this.subtitle

    fun getExpired(): ObservableField<Boolean> = this.expired

    fun getCompleted(): ObservableField<Boolean> = this.completed

    fun getActive(): ObservableField<Boolean> = this.active

    /**
     * Splits the milliseconds until endsAt into days, hours, minutes and seconds by repeated
     * division and remainder. The format string holds only two %d, so only days and hours are
     * printed and the extra arguments are ignored. For 98,400,000 ms: 98,400,000 / 86,400,000 = 1
     * day, remainder 12,000,000, / 3,600,000 = 3 hours, giving "1d 3h".
     */
    fun getRemainingTime(): ObservableField<String> {
        val now = Calendar.getInstance().time
        val date = DateUtil.toDate(this.data.endsAt)

        var different = date.time - now.time

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        different %= daysInMilli

        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli

        val elapsedMinutes = different / minutesInMilli
        different %= minutesInMilli

        val elapsedSeconds = different / secondsInMilli

        return ObservableField("${"%d"}d ${"%d"}h".format(elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds))
    }

    /**
     * Uses the plural key only when tasksLeft is above 1, so 0 and 1 both use the singular key;
     * the count fills %s.
     */
    fun getTasksLeftText(): ObservableField<String> {
        return if (this.data.tasksLeft > 1) {
            ObservableField(String.format(StringProvider.getInstance().getString("%s tasks left"), this.data.tasksLeft))
        } else {
            ObservableField(String.format(StringProvider.getInstance().getString("%s task left"), this.data.tasksLeft))
        }
    }
}
