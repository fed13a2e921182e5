/*
 * The id of a post and its creation time, as JSON gives them.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class LastPostDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = ""
)
