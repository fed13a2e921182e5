package co.norrilin.android.api

import co.norrilin.culture.pegadaian.BuildConfig

object ApiRoutes {

	/**
	 * The build's API base URL; the "api.base.url" system property, where set, takes its place.
	 */
	@JvmStatic
	val baseUrl: String
		get() = System.getProperty("api.base.url") ?: BuildConfig.BASE_URL
}
