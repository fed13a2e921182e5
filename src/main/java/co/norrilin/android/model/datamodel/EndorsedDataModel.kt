/*
 * Pairs a user with an endorsed flag parsed from JSON; the user may be null.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class EndorsedDataModel constructor(
    @SerializedName("user")
    val user: UserDataModel? = null,
    @SerializedName("endorsed")
    val endorsed: Boolean = false
)
