/*
 * Holds the editable and edited flags parsed from JSON; both default to false.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class EditStatusDataModel constructor(
    @SerializedName("editable")
    val editable: Boolean = false,
    @SerializedName("edited")
    val edited: Boolean = false
)
