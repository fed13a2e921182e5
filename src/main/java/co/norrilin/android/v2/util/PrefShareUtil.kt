/*
 * Typed getters and setters over Hawk key-value storage, each bound to one string key and to a
 * default returned when the key is absent. Each getter casts Hawk's result to the expected type,
 * so a value stored under the same key with another type would raise ClassCastException. Keys that
 * have only a getter here return their default until a value is stored under them.
 */
package co.norrilin.android.v2.util

import co.norrilin.android.model.datamodel.UserDataModel
import com.orhanobut.hawk.Hawk

object PrefShareUtil {

    fun getOrgName(): String {
        return Hawk.get("org_name", "") as String
    }

    /**
     * Returns -1 when no organization id is stored.
     */
    fun getOrgId(): Int {
        return Hawk.get("org_id", -1) as Int
    }

    fun getOrgCreated(): String {
        // Unlike the other string getters, this one falls back to a non-empty default.
        return Hawk.get("org_created", "2013") as String
    }

    fun getOrgLogoUrl(): String {
        return Hawk.get("org_logo_url", "") as String
    }

    fun setOrgLogoUrl(value: String) {
        Hawk.put("org_logo_url", value)
    }

    fun getAccessToken(): String {
        return Hawk.get("access_token", "") as String
    }

    fun getUserEmail(): String {
        return Hawk.get("user_email", "") as String
    }

    fun isLoggedIn(): Boolean {
        return Hawk.get("logged_in", false) as Boolean
    }

    fun getUserObject(): String {
        return Hawk.get("user_object", "") as String
    }

    fun getUserId(): Int {
        // Returns -1 when no user id is stored.
        return Hawk.get("user_id", -1) as Int
    }

    fun isAllowDownloadFile(): Boolean {
        // Downloads count as allowed until false is stored.
        return Hawk.get("is_allow_download_file", true) as Boolean
    }

    fun setAllowDownloadFile(isAllow: Boolean) {
        Hawk.put("is_allow_download_file", isAllow)
    }

    fun getAllowedDownloadableExtension(): ArrayList<String> {
        // When nothing is stored, each call returns a new empty list.
        return Hawk.get("allowed_downloadable_extension", ArrayList<String>()) as ArrayList<String>
    }

    fun setAllowedDownloadableExtension(value: ArrayList<String>) {
        Hawk.put("allowed_downloadable_extension", value)
    }

    fun setSurveyOptionAnswers(optionId: ArrayList<String>) {
        Hawk.put("survey_option_answers", optionId)
    }

    fun getSurveyOptionAnswers(): ArrayList<String> {
        return Hawk.get("survey_option_answers", ArrayList<String>()) as ArrayList<String>
    }

    fun clearSurveyOptionAnswers() {
        Hawk.delete("survey_option_answers")
    }

    /**
     * Uses a key separate from survey_option_answers and holds Int values, so clearing one key
     * leaves the other untouched.
     */
    fun getSurveyOptionAnswer(): ArrayList<Int> {
        return Hawk.get("survey_option_answer", ArrayList<Int>()) as ArrayList<Int>
    }

    fun clearSurveyOptionAnswer() {
        Hawk.delete("survey_option_answer")
    }

    fun getUserData(): UserDataModel {
        return Hawk.get("user_data", UserDataModel()) as UserDataModel
    }

    fun getChatAccessToken(): String {
        return Hawk.get("chat_access_token", "") as String
    }

    fun getTotalGainedQuizPoint(): Int {
        // Returns 0 until a point total is stored.
        return Hawk.get("total_gained_quiz_point", 0) as Int
    }

    fun setTotalGainedQuizPoint(pointNumber: Int) {
        Hawk.put("total_gained_quiz_point", pointNumber)
    }
}
