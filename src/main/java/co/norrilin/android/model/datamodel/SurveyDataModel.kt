/*
 * A survey from JSON: its title, description, expiration text and questions, each question read as
 * a PollDataModel that SurveyModelHandler turns into pages.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class SurveyDataModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("expiration")
    val expiration: String = "",
    @SerializedName("questions")
    val questions: ArrayList<PollDataModel> = arrayListOf()
)
