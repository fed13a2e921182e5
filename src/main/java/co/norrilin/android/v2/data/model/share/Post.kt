/*
 * Gson model of a post, identified by a numeric id and a type string.
 */
package co.norrilin.android.v2.data.model.share

import com.google.gson.annotations.SerializedName

data class Post(
	@SerializedName(value = "id") val id: Int,
	@SerializedName(value = "type") val type: String,
)
