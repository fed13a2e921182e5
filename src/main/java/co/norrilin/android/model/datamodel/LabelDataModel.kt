package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * color_code is a colour string Color.parseColor reads, such as "#FF4263".
 */
data class LabelDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("label_type")
    val labelType: String = "",
    @SerializedName("color_code")
    val colorCode: String = "#5E7C92"
)
