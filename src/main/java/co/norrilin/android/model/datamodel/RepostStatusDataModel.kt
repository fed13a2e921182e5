/*
 * Whether a post can be reposted, and whether it already is.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class RepostStatusDataModel constructor(
    @SerializedName("repostable")
    val repostable: Boolean = false,
    @SerializedName("reposted")
    val reposted: Boolean = false
)
