/*
 * Reads the active-user count from either total_active_users or total_non_members, whichever key
 * the JSON carries.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName(value = "total_active_users", alternate = ["total_non_members"])
    val totalActiveUsers: Int
)
