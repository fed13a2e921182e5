/*
 * Gson-mapped device description; the type defaults to "android" and the nullable token to an
 * empty string.
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
    @SerializedName("device_type")
    var deviceType: String = "android",
    @SerializedName("token")
    var token: String? = ""
)
