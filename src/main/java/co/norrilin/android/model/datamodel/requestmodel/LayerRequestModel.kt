/*
 * Carries a single nonce string, sent under "nonce" and set through a chaining setter.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class LayerRequestModel {

    @SerializedName("nonce")
    private var nonce: String? = null

    fun setNonce(nonce: String?): LayerRequestModel {
        this.nonce = nonce
        return this
    }

}
