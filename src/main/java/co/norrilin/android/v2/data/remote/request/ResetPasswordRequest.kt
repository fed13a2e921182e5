/*
 * Gson-mapped payload pairing a token with a new password, its confirmation under
 * "confirmation_password", and the team name.
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
        @SerializedName("token")
        val token: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("confirmation_password")
        val confirmationPassword: String,
        @SerializedName("team_name")
        val teamName: String
)
