/*
 * Gson-mapped login payload of username, password, team name, provision token and user token, with
 * camelCase properties mapped to snake_case JSON keys.
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @SerializedName("username")
        val username: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("team_name")
        val teamName: String,
        @SerializedName("provision_token")
        val provisionToken: String,
        @SerializedName("user_token")
        val userToken: String
)
