/*
 * One choice in a poll's poll_options list, with its text, a vote count and a voted flag.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class PollOptionDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("option")
    val option: String = "",
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("voted")
    val voted: Boolean = false,
)
