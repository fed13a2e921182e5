/*
 * Whether a post can be saved, and whether it is saved already.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class SaveStatusDataModel constructor(
    @SerializedName("saveable")
    val saveable: Boolean = false,
    @SerializedName("saved")
    val saved: Boolean = false
)
