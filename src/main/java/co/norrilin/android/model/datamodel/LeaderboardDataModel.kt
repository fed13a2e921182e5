package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The top three of a leaderboard, best first. leaderboard_type is "generous" or "awesome",
 * period is "week", "month" or "year".
 */
data class LeaderboardDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("leaderboard_type")
    val leaderboardType: String = "",
    @SerializedName("period")
    val period: String = "",
    @SerializedName("users")
    val users: ArrayList<UserDataModel> = arrayListOf(),
    @SerializedName("totals")
    val totals: ArrayList<Int> = arrayListOf()
)
