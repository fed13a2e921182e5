/*
 * Gson model of an error body; its defaults keep error non-null when that key is absent, while
 * message may stay null.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * An error response body: {"error": {"message": ...}}.
 */
data class ApiError(
    @SerializedName("error")
    val error: ErrorDataModel = ErrorDataModel()
) {
    data class ErrorDataModel(
        @SerializedName("message")
        val message: String? = null
    )
}
