package co.norrilin.android.v2.data.model

import retrofit2.Response

/**
 * Data class to hold the results of four Retrofit calls.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class ZipFourEmptyResponse(
	val response: Response<Void>,
	val response1: Response<Void>,
	val response2: Response<Void>,
	val response3: Response<Void>
)
