/*
 * Launches AboutUsActivity through Robolectric with an AboutUsViewModel in the "aboutUsViewModel"
 * extra. It checks that the name becomes the screen's title and that the description appears among
 * the texts of the content view.
 */
package co.norrilin.android.ui.aboutus

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.viewmodel.AboutUsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

	@Test
	fun theAboutPageIsTitledWithTheOrganization() {
		val about = AboutUsViewModel(name = "Norrilin", description = "Culture first")
		// setup() takes the activity through create, start and resume, so its views are inflated
		// and bound before the checks.
		val activity = Robolectric.buildActivity(AboutUsActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
				AboutUsActivity::class.java).putExtra("aboutUsViewModel", about)).setup().get()

		assertEquals("Norrilin", activity.title.toString())
		// The description may sit in any TextView under android.R.id.content; only its presence is
		// checked.
		assertTrue(texts(activity.findViewById(android.R.id.content)).contains("Culture first"))
	}

	/**
	 * Collects the text of every TextView below view, depth first in child order.
	 */
	private fun texts(view: View): List<String> = when (view) {
		is TextView -> listOf(view.text.toString())
		is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
		else -> emptyList()
	}
}
