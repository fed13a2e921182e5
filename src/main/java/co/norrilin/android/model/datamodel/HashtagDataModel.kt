/*
 * A hashtag as the JSON gives it: its id and its title.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class HashtagDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = ""
)
