/*
 * Gson-mapped sign-in payload of seven strings: username, password, team name, device type and id,
 * and user and device tokens, each under its own snake_case JSON key.
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class AuthSubmit(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("team_name")
    val team_name: String,
    @SerializedName("device_type")
    val device_type: String,
    @SerializedName("device_id")
    val device_id: String,
    @SerializedName("user_token")
    val user_token: String,
    @SerializedName("device_token")
    val device_token: String
)
