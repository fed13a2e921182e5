package co.norrilin.android.v2.data.model

import retrofit2.Response

/**
 * Data class to hold the results of two Retrofit calls.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class ZipTwoEmptyResponse(
	val response: Response<Void>,
	val response1: Response<Void>
)
