/*
 * Formats a calendar date and time in the device's default time zone as an ISO-8601-style string
 * with milliseconds and a numeric offset.
 */
package co.norrilin.android.v2.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    fun formatDate(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0,
                   second: Int = 0): String {

        val cal = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January; set leaves the milliseconds field
        // unchanged, so it keeps the value from the current instant.
        cal.set(year, month, day, hour, minute, second)
        val selectedDate = cal.time

        val tz = TimeZone.getDefault()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.getDefault())
        sdf.timeZone = tz

        return sdf.format(selectedDate)
    }
}
