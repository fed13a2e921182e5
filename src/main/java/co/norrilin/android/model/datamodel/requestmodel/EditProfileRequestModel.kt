/*
 * Wraps a UserRequestModel under the "user" key, producing {"user": {...}}.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class EditProfileRequestModel {

    @SerializedName("user")
    private var user: UserRequestModel? = null

    fun setUser(user: UserRequestModel?): EditProfileRequestModel {
        this.user = user
        return this
    }
}
