/*
 * Wraps a DeviceRequestModel under the "device" key for a token registration body. setDevice
 * stores it and returns this.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class RegisterTokenRequestModel {

  @SerializedName("device")
  private var device: DeviceRequestModel? = null

  fun setDevice(device: DeviceRequestModel?): RegisterTokenRequestModel {
    this.device = device
    return this
  }

}
