/*
 * Maps response metadata such as counts, a start offset, post ids, a nested query object and the
 * next_cursor string; a cursor absent from the JSON stays empty.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class MetadataDataModel(
        @SerializedName("timems") val timems: Int = 0,
        @SerializedName("found") val found: Int = 0,
        @SerializedName("next_cursor") val nextCursor: String = "",
        @SerializedName("hit") val hit: Int = 0,
        @SerializedName("start") val start: Int = 0,
        @SerializedName("post_ids") val postIds: ArrayList<Int> = ArrayList(),
        @SerializedName("query") val query: QueryDataModel? = null
)
