/*
 * Holds the about-us payload that Gson reads from the JSON keys named in SerializedName. Besides
 * the plain company text fields, it carries the company's values as a list of SkillDataModel and a
 * nested set of feature switches.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every field except feature_config has a default value, so the constructor can only be called by
 * passing feature_config.
 */
data class AboutUsDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("company_logo")
    val companyLogo: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("mission")
    val mission: String = "",
    @SerializedName("vision")
    val vision: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("values")
    val values: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("feature_config")
    val feature_config: FeatureConfig
) {
    /**
     * Every switch defaults to true except isMission, which reads the use_missions key and
     * defaults to false. allowed_post_types defaults to an empty list and create_group_by to an
     * empty string.
     */
    data class FeatureConfig(
        @SerializedName("allowed_post_types")
        val allowed_post_types: ArrayList<String> = arrayListOf(),
        @SerializedName("create_group_by")
        val create_group_by: String = "",
        @SerializedName("general_group")
        val general_group: Boolean = true,
        @SerializedName("chatting")
        val chatting: Boolean = true,
        @SerializedName("button_to_performance")
        val button_to_performance: Boolean = true,
        @SerializedName("change_password_allowed")
        val change_password_allowed: Boolean = true,
        @SerializedName("update_profile")
        val updateProfile: Boolean = true,
        @SerializedName("update_profile_picture")
        val updateProfilePicture: Boolean = true,
        @SerializedName("update_cover_picture")
        val updateCoverPicture: Boolean = true,
        @SerializedName("use_missions")
        val isMission: Boolean = false
    )
}
