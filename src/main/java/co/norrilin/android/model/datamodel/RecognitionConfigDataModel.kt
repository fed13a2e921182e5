/*
 * Recognition settings from JSON: skills on or off, grouped values on or off, and a receiver
 * limit; each one is nullable.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class RecognitionConfigDataModel(
    @SerializedName("skills")
    val skills: Boolean? = false,
    @SerializedName("grouped_values")
    val groupedValues: Boolean? = false,
    @SerializedName("max_receiver")
    val maxReceiver: Int? = 0
)
