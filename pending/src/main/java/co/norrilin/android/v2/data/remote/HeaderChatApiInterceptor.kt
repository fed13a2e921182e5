package co.norrilin.android.v2.data.remote

import co.norrilin.android.util.DateUtil
import co.norrilin.android.v2.util.PrefShareUtil

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds JSON, timestamp, app version and chat bearer headers to each request it handles.
 */
class HeaderChatApiInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {

		val original = chain.request()

		// Request customization: add request headers
		val requestBuilder = original.newBuilder()
			.b("Accept", "application/json")
			.b("Content-Type", "application/json")
			.b("Requested-At", DateUtil.getCurrentTime())
			.b("App-Version", "4.9.0")
			.b("Authorization", "Bearer ${PrefShareUtil.getChatAccessToken()}")

		// The token is read per request, so a newly stored chat token applies without rebuilding
		// the client.
		val request = requestBuilder.build()
		return chain.proceed(request)
	}
}
