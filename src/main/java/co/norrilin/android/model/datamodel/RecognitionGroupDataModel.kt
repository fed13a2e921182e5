package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A recognition given to a whole group.
 */
data class RecognitionGroupDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("group")
    val group: GroupDataModel? = null,
    @SerializedName("values")
    val values: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("skills")
    val skills: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("meta_mentions")
    val metaMentions: ArrayList<MetaMentionDataModel> = arrayListOf()
)
