package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A value or skill. A sub-value names its parent value.
 */
data class SkillDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("icon_image")
    val iconImage: PictureDataModel? = null,
    @SerializedName("deleted")
    val deleted: Boolean = false,
    @SerializedName("parent")
    val parent: SkillDataModel? = null
)
