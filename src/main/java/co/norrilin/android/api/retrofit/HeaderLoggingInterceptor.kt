package co.norrilin.android.api.retrofit

import co.norrilin.android.v2.util.AppLogger
import co.norrilin.android.v2.util.PrefShareUtil

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the JSON and session headers to each API request and logs the request with the status
 * that came back.
 */
class HeaderLoggingInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {

		val requestBuilder = chain.request().newBuilder()
			.header("Accept", "application/json")
			.header("Content-Type", "application/json")
		// The token is read per request, so a new session applies without rebuilding the client.
		val accessToken = PrefShareUtil.getAccessToken()
		if (accessToken.isNotEmpty()) {
			requestBuilder.header("Authorization", "Bearer $accessToken")
		}

		val request = requestBuilder.build()
		val response = chain.proceed(request)
		AppLogger.debug("Api", "${request.method()} ${request.url()} -> ${response.code()}")
		return response
	}
}
