/*
 * Holds a password change request: the current password, the new password and its confirmation,
 * each set through a setter that returns this instance for chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class EditPasswordRequestModel {

    @SerializedName("current_password")
    private var currentPassword: String? = null
    @SerializedName("new_password")
    private var newPassword: String? = null
    @SerializedName("password_confirmation")
    private var passwordConfirmation: String? = null

    fun setCurrentPassword(currentPassword: String?): EditPasswordRequestModel {
        this.currentPassword = currentPassword
        return this
    }

    fun setNewPassword(newPassword: String?): EditPasswordRequestModel {
        this.newPassword = newPassword
        return this
    }

    /**
     * Stored exactly as passed, with no trimming and no comparison against newPassword.
     */
    fun setPasswordConfirmation(passwordConfirmation: String?): EditPasswordRequestModel {
        this.passwordConfirmation = passwordConfirmation
        return this
    }

}
