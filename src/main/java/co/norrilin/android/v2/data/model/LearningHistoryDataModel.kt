/*
 * Learning history entry that Gson fills from JSON. Every field has a default, so a missing key
 * leaves 0, an empty string or an empty nested object.
 */
package co.norrilin.android.v2.data.model

import com.google.gson.annotations.SerializedName

data class LearningHistoryDataModel(
        @SerializedName("id") private val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("point") val point: Int = 0,
        @SerializedName("missions_users_tasks") val missionsUserTasks: MissionsUsersTasks = MissionsUsersTasks()
) {

    /**
     * Nested object for the missions_users_tasks key, holding its completed_at string.
     */
    data class MissionsUsersTasks(
            @SerializedName("completed_at") val completedAt: String = ""
    )
}
