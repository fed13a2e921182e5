/*
 * Formats and parses Joda-Time values without throwing: a bad pattern yields an empty string, and
 * an unparseable string yields the current time.
 */
package co.norrilin.android.v2.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateTimeUtil {

	fun formatDateTime(dateTime: DateTime, pattern: String): String {
		return try {
			DateTimeFormat.forPattern(pattern).print(dateTime.toDateTime())
		} catch (e: Exception) {
			""
		}
	}

	fun parseDateTime(dateTime: String?): DateTime {
		return try {
			DateTime(dateTime)
		} catch (e: Exception) {
			DateTime.now()
		}
	}
}
