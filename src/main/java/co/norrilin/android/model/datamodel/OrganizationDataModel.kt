/*
 * Describes an organization from JSON: names, video and sharing flags, an optional video
 * configuration and an optional logo URL.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep them; id falls back to -1.
 */
data class OrganizationDataModel(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("team_name")
    val teamName: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("allow_video")
    val allowVideo: Boolean = false,
    @SerializedName("allow_sharing")
    val allowSharing: Boolean = false,
    @SerializedName("video_config")
    val videoConfig: VideoConfigDataModel? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
)
