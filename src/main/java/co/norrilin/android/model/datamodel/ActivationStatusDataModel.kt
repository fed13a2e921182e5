/*
 * Carries a required activation status and a message defaulting to empty.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class ActivationStatusDataModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String = ""
)
