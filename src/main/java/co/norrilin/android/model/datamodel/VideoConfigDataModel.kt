/*
 * Gson-mapped user and admin video length values, each left at 0 when absent.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class VideoConfigDataModel(
    @SerializedName("user_video_length")
    val userVideoLength: Int = 0,

    @SerializedName("admin_video_length")
    val adminVideoLength: Int = 0
)
