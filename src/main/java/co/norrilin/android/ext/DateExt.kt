package co.norrilin.android.ext

import co.norrilin.android.provider.StringProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor

/**
 * Relative time for recent dates (seconds, minutes, hours), "Yesterday" for up to one day,
 * and a short date for anything older, with the year only when it is not the current one.
 */
fun Date.formatTimeAgo(): String {
    val timeAgoText = StringProvider.getInstance().get("TimeAgoAndroid")
    val simpleDateFormatWithoutYear = SimpleDateFormat("d MMM", Locale.getDefault())
    val simpleDateFormatWithYear = SimpleDateFormat("d MMM yy", Locale.getDefault())
    // abs treats future timestamps as elapsed time too, so they read as "ago".
    val delta = abs(System.currentTimeMillis() - this.time) / 1000

    val deltaDay = delta / (60 * 60 * 24)
    val deltaHour = delta / (60 * 60)
    val deltaMinute = delta / 60
    val deltaSecond = delta

    return when {
        deltaSecond < 60 -> timeAgoText.format("%.0fs".format(floor(deltaSecond.toDouble())))
        deltaMinute < 60 -> timeAgoText.format("%.0fm".format(floor(deltaMinute.toDouble())))
        // Hours come from minutes: 7380 s is 123 min, and floor(123 / 60.0) gives "2h".
        deltaHour < 24 -> timeAgoText.format("%.0fh".format(floor(deltaMinute / 60.0)))
        // deltaDay stays 1 from 24 up to 48 hours, so 30 hours ago reads Yesterday.
        deltaDay <= 1 -> StringProvider.getInstance().get("Yesterday")
        else -> {
            val currentTimeCalendar = Calendar.getInstance()
            val createdAtCalendar = Calendar.getInstance()
            createdAtCalendar.timeInMillis = this.time
            // The year is shown only for dates in an earlier calendar year.
            if (currentTimeCalendar.get(Calendar.YEAR) > createdAtCalendar.get(Calendar.YEAR)) {
                simpleDateFormatWithYear.format(this)
            } else {
                simpleDateFormatWithoutYear.format(this)
            }
        }
    }
}
