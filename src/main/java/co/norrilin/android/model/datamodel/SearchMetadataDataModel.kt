package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * What a search answer adds to each post it finds: how many posts the whole search found.
 */
data class SearchMetadataDataModel(
    @SerializedName("total")
    val total: Int = 0
)
