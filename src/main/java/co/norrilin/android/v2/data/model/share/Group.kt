/*
 * Gson model of a group, read from the "id" and "name" keys.
 */
package co.norrilin.android.v2.data.model.share

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
