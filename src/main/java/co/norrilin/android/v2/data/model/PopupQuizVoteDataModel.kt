/*
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and Gson keeps 0 for
 * keys missing from the JSON; only isCorrectOption and totalPoint are public.
 */
package co.norrilin.android.v2.data.model

import com.google.gson.annotations.SerializedName

data class PopupQuizVoteDataModel
(
        @SerializedName("id") private val id: Int = 0,
        @SerializedName("user_id") private val userId: Int = 0,
        @SerializedName("poll_id") private val pollId: Int = 0,
        @SerializedName("poll_option_id") private val pollOptionId: Int = 0,
        @SerializedName("is_correct_option") val isCorrectOption: Int = 0,
        @SerializedName("point_earned") private val pointEarned: Int = 0,
        @SerializedName("total_point") val totalPoint: Int = 0
)
