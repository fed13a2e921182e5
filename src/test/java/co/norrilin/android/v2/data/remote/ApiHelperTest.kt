/*
 * Checks how ApiHelper.createApiHelper builds request paths from api.base.url. A custom segment
 * replaces the culture segment, no argument keeps it, and a base URL without that segment is left
 * unchanged. The server's recorded requests show each result.
 */
package co.norrilin.android.v2.data.remote

import co.norrilin.android.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiHelperTest {

	private val server = StandInServer.fromSeedFile()

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun customPathTakesThePlaceOfCultureOnly() {
		val baseUrl = server.start()

		System.setProperty("api.base.url", baseUrl)
		ApiHelper.createApiHelper("admin").getWhiteLabel().test().awaitTerminalEvent()
		ApiHelper.createApiHelper().getWhiteLabel().test().awaitTerminalEvent()
		// A base URL without "/culture" is kept as it is
		System.setProperty("api.base.url", baseUrl.replace("/culture/", "/"))
		ApiHelper.createApiHelper("admin").getWhiteLabel().test().awaitTerminalEvent()

		// The order matches the three calls above, one recorded request each.
		assertEquals(listOf("GET /admin/resource/data", "GET /culture/resource/data", "GET /resource/data"),
				server.requests)
	}
}
