/*
 * Describes a poll from JSON: its question, expiration text, vote state and counts, and its list
 * of PollOptionDataModel entries. Gson maps each snake_case key through SerializedName.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the payload keep them, such as an empty
 * option list.
 */
data class PollDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("question")
    val question: String = "",
    @SerializedName("expiration")
    val expiration: String = "",
    @SerializedName("voted")
    val voted: Boolean = false,
    @SerializedName("voter_count")
    val voterCount: Int = 0,
    @SerializedName("participant_count")
    val participantCount: Int = 0,
    @SerializedName("order_level")
    val orderLevel: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("poll_options")
    val pollOptions: ArrayList<PollOptionDataModel> = arrayListOf(),
    @SerializedName("answer")
    val answer: String = "",
    @SerializedName("question_point")
    val questionPoint: Int = 0,
)
