package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A page of users; next_cursor is 0 on the last page.
 */
data class SearchDataModel(
    @SerializedName("data")
    val data: List<UserDataModel> = arrayListOf(),
    @SerializedName("next_cursor")
    val nextCursor: Int? = 0
)
