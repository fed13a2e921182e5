/*
 * Carries a device token; deviceType has no setter here, so it stays "android" for every instance
 * built in code.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class DeviceRequestModel {

    @SerializedName("token")
    private var token: String? = null
    @SerializedName("device_type")
    private var deviceType: String? = "android"

    fun setToken(token: String?): DeviceRequestModel {
        this.token = token
        return this
    }
}
