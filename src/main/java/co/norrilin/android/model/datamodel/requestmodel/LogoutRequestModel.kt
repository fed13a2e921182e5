/*
 * Carries the token sent on logout under "token", set through a chaining setter.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class LogoutRequestModel {

    @SerializedName("token")
    private var token: String? = null

    fun setToken(token: String?): LogoutRequestModel {
        this.token = token
        return this
    }
}
