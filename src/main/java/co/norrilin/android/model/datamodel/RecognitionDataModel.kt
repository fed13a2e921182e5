package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A recognition of one or more users: the values and skills it names, its comment and picture.
 */
data class RecognitionDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("users")
    val users: ArrayList<UserDataModel> = arrayListOf(),
    @SerializedName("values")
    val values: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("skills")
    val skills: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("meta_mentions")
    val metaMentions: ArrayList<MetaMentionDataModel> = arrayListOf()
)
