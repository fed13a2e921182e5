/*
 * Nests a DeviceRequest under "device"; its defaults serialize as
 * {"device":{"device_type":"android","token":""}}.
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class RegisterTokenRequest(
    @SerializedName("device")
    var device: DeviceRequest = DeviceRequest()
)
