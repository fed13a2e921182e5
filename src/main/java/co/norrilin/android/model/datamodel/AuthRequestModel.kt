package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The answer to a device OTP request.
 */
data class AuthRequestModel(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("expired_at")
    val expiredAt: String = ""
)
