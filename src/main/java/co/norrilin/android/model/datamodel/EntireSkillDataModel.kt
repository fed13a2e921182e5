/*
 * Splits skills into two lists parsed from JSON, important and others, each empty by default.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class EntireSkillDataModel constructor(
    @SerializedName("important")
    val important: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("others")
    val others: ArrayList<SkillDataModel> = arrayListOf()
)
