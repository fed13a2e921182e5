/*
 * Records a mentioned user as a user id, a start index and a length, set through chaining setters.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class MetaMentionRequestModel {

    @SerializedName("user_id")
    private var userId: Int? = null
    @SerializedName("start_index")
    private var startIndex: Int? = null
    @SerializedName("length")
    private var length: Int? = null

    fun setUserId(userId: Int?): MetaMentionRequestModel {
        this.userId = userId
        return this
    }

    /**
     * Nothing here checks that startIndex and length fall within the text they refer to.
     */
    fun setStartIndex(startIndex: Int?): MetaMentionRequestModel {
        this.startIndex = startIndex
        return this
    }

    fun setLength(length: Int?): MetaMentionRequestModel {
        this.length = length
        return this
    }
}
