/*
 * Checks Date.formatTimeAgo against the real clock. Moments within the hour read as a count with s
 * or m, moments within the day as a count with h, about a day back as Yesterday, and older dates
 * as day, short month and, only for an earlier year, a two-digit year. Setup builds Hawk and
 * stores the "%s ago" and "Yesterday" templates under their locale keys, then initializes
 * StringProvider, so the expected strings follow these templates.
 */
package co.norrilin.android.ext

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.repository.Repository
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateExtTest {

	@Before
	fun setUp() {
		Hawk.init(ApplicationProvider.getApplicationContext()).build()
		Hawk.put("locale_TimeAgoAndroid", "%s ago")
		Hawk.put("locale_Yesterday", "Yesterday")
		StringProvider.init(ApplicationProvider.getApplicationContext(), Repository())
	}

	/**
	 * Builds a Date the given number of seconds before now; the few milliseconds the test takes to
	 * run do not move any count across a boundary used here.
	 */
	private fun ago(seconds: Long) = Date(System.currentTimeMillis() - seconds * 1000)

	@Test
	fun recentTimesReadAsSecondsMinutesHoursThenYesterday() {
		assertEquals("42s ago", ago(42).formatTimeAgo())
		// 5 * 60 + 59 = 359 seconds still reads 5m, so minutes are floored, not rounded.
		assertEquals("5m ago", ago(5 * 60 + 59).formatTimeAgo())
		// 7380 seconds is 2 hours and 3 minutes and reads as 2h.
		assertEquals("2h ago", ago(7380).formatTimeAgo())
		assertEquals("Yesterday", ago(30 * 3600).formatTimeAgo())
	}

	@Test
	fun olderDatesShowTheYearOnlyWhenItIsAnEarlierOne() {
		val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1); set(Calendar.MONTH, Calendar.MARCH); set(Calendar.DAY_OF_MONTH, 4) }
		// Two-digit year of last year, for example 2099 % 100 = 99, padded with %02d so that a
		// year like 2005 gives 05.
		val yy = lastYear.get(Calendar.YEAR) % 100

		// Periods are removed before comparing, so a month abbreviation written with a trailing
		// dot still matches "4 Mar yy".
		assertEquals("4 Mar %02d".format(yy), lastYear.time.formatTimeAgo().replace(".", ""))
		// Three days back in the current year must not carry the current year's two-digit suffix.
		assertEquals(false, ago(3 * 86400L).formatTimeAgo().contains(" %02d".format(Calendar.getInstance().get(Calendar.YEAR) % 100)))
	}
}
