/*
 * Gson targets for a mission and its nested missions_users_tasks record; every field is nullable,
 * so keys absent from the JSON come out as null.
 */
package co.norrilin.android.v2.data.model

import com.google.gson.annotations.SerializedName

data class Mission
(
        @SerializedName("id") private val id: Int?,
        @SerializedName("mission_group_id") private val missionGroupId: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("event_type") val eventType: String?,
        @SerializedName("repetition") val repetition: Int?,
        @SerializedName("target_id") val targetId: Int?,
        @SerializedName("point") val point: Int?,
        @SerializedName("missions_users_tasks") val missionUserTask: MissionUserTask?
) {
    // Only repetitionCount and completedAt are public; id and userId are kept private.
    data class MissionUserTask
    (
            @SerializedName("id") private val id: Int?,
            @SerializedName("user_id") private val userId: Int?,
            @SerializedName("repetition_count") val repetitionCount: Int?,
            @SerializedName("completed_at") val completedAt: String?
    )
}
