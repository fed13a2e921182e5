package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The organization's labels, by English key.
 */
data class LocaleDataModel(
    @SerializedName("data")
    val data: Map<String, String>? = null
)
