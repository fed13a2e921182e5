/*
 * Holds login credentials and a team name, set through setters that return this instance for
 * chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class LoginRequestModel {

    @SerializedName("username")
    private var username: String? = null
    @SerializedName("password")
    private var password: String? = null
    @SerializedName("team_name")
    private var teamName: String? = null

    /**
     * Trims every char at or below a space, which covers spaces, tabs and control characters, from
     * both ends; for example "  bob \n" becomes "bob".
     */
    fun setUsername(username: String?): LoginRequestModel {
        this.username = username?.trim { it <= ' ' }
        return this
    }

    /**
     * The password is stored untrimmed, so any leading or trailing spaces are sent as typed.
     */
    fun setPassword(password: String?): LoginRequestModel {
        this.password = password
        return this
    }

    fun setTeamName(teamName: String?): LoginRequestModel {
        this.teamName = teamName?.trim { it <= ' ' }
        return this
    }
}
