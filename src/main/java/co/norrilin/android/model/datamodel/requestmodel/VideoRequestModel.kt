/*
 * Describes an uploaded video by its URL, its pixel width and height, and its file extension, each
 * sent under its annotated key. Setters store values as given, so no check ties the extension to
 * the URL or keeps the sizes positive.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class VideoRequestModel {
  @SerializedName("secure_url")
  private var secureUrl: String? = null

  @SerializedName("width")
  private var width: Int? = null

  @SerializedName("height")
  private var height: Int? = null

  @SerializedName("file_extension")
  private var fileExtension: String? = null

  fun setSecureUrl(secureUrl: String?): VideoRequestModel {
    this.secureUrl = secureUrl
    return this
  }

  fun setWidth(width: Int?): VideoRequestModel {
    this.width = width
    return this
  }

  fun setHeight(height: Int?): VideoRequestModel {
    this.height = height
    return this
  }

  fun setFileExtension(fileExtension: String?): VideoRequestModel {
    this.fileExtension = fileExtension
    return this
  }

}
