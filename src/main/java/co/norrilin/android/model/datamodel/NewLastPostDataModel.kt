package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The newest post of one group.
 */
data class NewLastPostDataModel(
    @SerializedName("group_id")
    val groupId: Int = 0,
    @SerializedName("last_post")
    val lastPostDataModel: LastPostDataModel = LastPostDataModel()
)
