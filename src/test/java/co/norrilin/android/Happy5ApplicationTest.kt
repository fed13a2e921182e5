/*
 * Checks under Robolectric that the application registers itself as the singleton and sets its
 * user, feed, survey and common providers, the string provider and the activity injector.
 */
package co.norrilin.android

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.provider.StringProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Happy5ApplicationTest {

	@Test
	fun startSetsTheProvidersAndTheInjector() {
		// Robolectric has already created the manifest's application class before the test runs;
		// this fetches that instance.
		val application = ApplicationProvider.getApplicationContext<Happy5Application>()

		assertSame(application, Happy5Application.getInstance())
		assertNotNull(application.userProvider)
		assertNotNull(application.feedProvider)
		assertNotNull(application.surveyProvider)
		assertNotNull(application.commonProvider)
		assertNotNull(StringProvider.getInstance())
		assertNotNull(application.activityInjector())
	}
}
