/*
 * Gson target for one user's points entry: name, title, profile picture and currentPoints; email
 * is read but kept private.
 */
package co.norrilin.android.v2.data.model

import co.norrilin.android.model.datamodel.PictureDataModel

import com.google.gson.annotations.SerializedName

data class Points
(
        @SerializedName("email") private val email: String?,
        @SerializedName("full_name") val name: String?,
        @SerializedName("title") val jobTitle: String?,
        @SerializedName("profile_picture") val profilePicture: PictureDataModel?,
        @SerializedName("current_points") val currentPoints: Int
)
