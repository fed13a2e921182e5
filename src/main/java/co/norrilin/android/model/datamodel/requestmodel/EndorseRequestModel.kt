/*
 * Carries the user ids to endorse, serialized as a JSON array under "user_ids".
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class EndorseRequestModel {

    @SerializedName("user_ids")
    private var userIds: ArrayList<Int>? = null

    fun setUserIds(userIds: ArrayList<Int>?): EndorseRequestModel {
        this.userIds = userIds
        return this
    }
}
