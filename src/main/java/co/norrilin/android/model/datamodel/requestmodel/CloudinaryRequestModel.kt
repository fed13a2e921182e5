/*
 * Gathers the fields of a signed Cloudinary upload request: the file, API key, public id,
 * timestamp and signature. Each is set through a setter that returns this instance for chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class CloudinaryRequestModel {

    @SerializedName("file")
    private var file: String? = null
    @SerializedName("api_key")
    private var apiKey: String? = null
    @SerializedName("public_id")
    private var publicId: String? = null
    @SerializedName("signature")
    private var signature: String? = null
    /**
     * A boxed Long, so an unset timestamp stays null rather than becoming 0.
     */
    @SerializedName("timestamp")
    private var timestamp: Long? = null

    fun setFile(file: String?): CloudinaryRequestModel {
        this.file = file
        return this
    }

    fun setApiKey(apiKey: String?): CloudinaryRequestModel {
        this.apiKey = apiKey
        return this
    }

    fun setPublicId(publicId: String?): CloudinaryRequestModel {
        this.publicId = publicId
        return this
    }

    fun setTimestamp(timestamp: Long?): CloudinaryRequestModel {
        this.timestamp = timestamp
        return this
    }

    /**
     * The signature is stored as given; nothing here computes it or checks it against the other
     * fields.
     */
    fun setSignature(signature: String?): CloudinaryRequestModel {
        this.signature = signature
        return this
    }

}
