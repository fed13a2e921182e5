/*
 * Checks that FeedProvider.getFeed keeps a fetched post in memory per id, and goes back to the
 * server only when its second argument is true or a new id is asked for. A local server with empty
 * state gets one route, GET posts/{id}. The route answers with a thought whose lovers_count equals
 * the number of earlier requests, so each returned count shows whether a call reached the network.
 */
package co.norrilin.android.provider

import androidx.test.core.app.ApplicationProvider
import co.norrilin.android.repository.Repository
import co.norrilin.android.server.StandInServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedProviderTest {

	private val server = StandInServer(JsonObject())
	private lateinit var provider: FeedProvider

	@Before
	fun setUp() {
		Hawk.init(ApplicationProvider.getApplicationContext()).build()
		// The route lambda captures this counter and post-increments it, so the first request
		// answers 0, the second 1, and so on.
		var loves = 0
		server.route("GET", "posts/{id}") { call ->
			StandInServer.data(JsonParser.parseString("{\"id\":${call.path["id"]},\"post_type\":\"thought\",\"lovers_count\":${loves++}}"))
		}
		// The property must be set before the provider is built, since the test sets it right
		// before construction.
		System.setProperty("api.base.url", server.start())
		provider = FeedProvider(ApplicationProvider.getApplicationContext(), Repository())
	}

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun aFetchedPostIsServedFromMemoryUntilRefreshIsAsked() {
		// First fetch of post 4 makes request 0, and the repeat with false is served from memory,
		// so it still reads 0.
		assertEquals(0, provider.getFeed(4, false).blockingFirst().loversCount)
		assertEquals(0, provider.getFeed(4, false).blockingFirst().loversCount)
		// true forces request 1, and the new id 5 then needs request 2.
		assertEquals(1, provider.getFeed(4, true).blockingFirst().loversCount)
		assertEquals(2, provider.getFeed(5, false).blockingFirst().loversCount)
		// Only three requests arrive, so the second call made none. Query strings are cut off, so
		// only method and path are compared.
		assertEquals(listOf("GET /culture/posts/4", "GET /culture/posts/4", "GET /culture/posts/5"),
			server.requests.map { it.substringBefore('?') })
	}
}
