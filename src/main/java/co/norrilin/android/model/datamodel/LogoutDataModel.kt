package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * logout_url is set when the organization signs out through a web page too.
 */
data class LogoutDataModel(
    @SerializedName("logout_url")
    val logoutUrl: String? = null
)
