/*
 * Wraps a single string q, serialized under the JSON key q.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class QueryDataModel(
    @SerializedName("q")
    val q: String = ""
)
