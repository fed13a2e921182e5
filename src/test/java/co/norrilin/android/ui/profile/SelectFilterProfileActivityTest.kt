/*
 * Robolectric test of the period picker. choose builds a fresh screen, lays out its list so the
 * rows exist, taps a row and reads "year_period" from the OK result. Row 1 hands back the current
 * year, and row 0, all time, hands back no year.
 */
package co.norrilin.android.ui.profile

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.culture.pegadaian.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectFilterProfileActivityTest {

	/** Taps the given row of the period list and returns the year the screen hands back. */
	private fun choose(row: Int): String? {
		val activity = Robolectric.buildActivity(SelectFilterProfileActivity::class.java,
				SelectFilterProfileActivity.createIntent(ApplicationProvider.getApplicationContext(), true)).setup().get()
		val list = activity.findViewById<RecyclerView>(R.id.timeline_recycler_view)
		// Until it is measured and laid out, the RecyclerView binds no view holders, so
		// findViewHolderForAdapterPosition would return null; 1080 by 2000 leaves room for rows 0
		// and 1.
		list.measure(0, 0)
		list.layout(0, 0, 1080, 2000)
		list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

		assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
		return shadowOf(activity).resultIntent.getStringExtra("year_period")
	}

	@Test
	fun aChosenYearComesBackAndAllTimeComesBackAsNoYear() {
		// The expected year comes from DateTime.now, so this check follows the clock rather than a
		// fixed year.
		assertEquals(DateTime.now().year.toString(), choose(1))
		assertNull(choose(0))
	}
}
