/*
 * Checks DateTimeUtil on the plain JVM. The first test parses an ISO timestamp and formats it with
 * "MMM dd, yyyy". The second checks the fallbacks: unreadable or null input parses to the current
 * time, and a pattern Joda-Time rejects formats to an empty string.
 */
package co.norrilin.android.v2.util

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DateTimeUtilTest {

	@Test
	fun formatsTheServerDateAsTheLearningHistoryShowsIt() {
		// Moved to UTC so the day does not depend on the machine's zone. At UTC−11, for example,
		// 10:15Z would fall on 4 March.
		val date = DateTimeUtil.parseDateTime("2020-03-05T10:15:00.000Z").withZone(DateTimeZone.UTC)
		assertEquals("Mar 05, 2020", DateTimeUtil.formatDateTime(date, "MMM dd, yyyy"))
	}

	@Test
	fun badInputGivesNowAndABadPatternGivesNothing() {
		// Taken before parsing, so a result at or after it shows the fallback time was made during
		// the call.
		val before = DateTime.now().millis
		assertTrue(DateTimeUtil.parseDateTime("not a date").millis >= before)
		assertTrue(DateTimeUtil.parseDateTime(null).millis >= before)
		// Joda-Time rejects the unknown pattern letter with an exception; the util answers ""
		// instead.
		assertEquals("", DateTimeUtil.formatDateTime(DateTime.now(), "bb"))
	}
}
