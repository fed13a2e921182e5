/*
 * Collects a reset token, the new password with its confirmation, and a team name for a password
 * reset body. The setters chain and may be called in any order.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class ResetPasswordRequestModel {
  @SerializedName("password")
  private var password: String? = null

  @SerializedName("confirmation_password")
  private var confirmationPassword: String? = null

  @SerializedName("token")
  private var token: String? = null

  @SerializedName("team_name")
  private var teamName: String? = null

  fun setToken(token: String?): ResetPasswordRequestModel {
    this.token = token
    return this
  }

  fun setPassword(password: String?): ResetPasswordRequestModel {
    this.password = password
    return this
  }

  /**
   * The password and its confirmation are stored untrimmed and are never compared here. Only
   * setTeamName trims, so " Team " becomes "Team".
   */
  fun setConfirmationPassword(confirmationPassword: String?): ResetPasswordRequestModel {
    this.confirmationPassword = confirmationPassword
    return this
  }

  fun setTeamName(teamName: String?): ResetPasswordRequestModel {
    this.teamName = teamName?.trim { it <= ' ' }
    return this
  }

}
