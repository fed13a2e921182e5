/*
 * OkHttp interceptor that adds JSON headers, a request timestamp, an app version and a bearer
 * token from preferences to every request before passing it on.
 */
package co.norrilin.android.v2.data.remote

import co.norrilin.android.util.DateUtil
import co.norrilin.android.v2.util.PrefShareUtil

import okhttp3.Interceptor
import okhttp3.Response

class HeaderChatApiInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {

		val original = chain.request()

		// Request customization: add request headers
		val requestBuilder = original.newBuilder()
			.header("Accept", "application/json")
			.header("Content-Type", "application/json")
			.header("Requested-At", DateUtil.getCurrentTime())
			.header("App-Version", "4.9.0")
			.header("Authorization", "Bearer ${PrefShareUtil.getChatAccessToken()}")

		val request = requestBuilder.build()
		return chain.proceed(request)
	}
}
