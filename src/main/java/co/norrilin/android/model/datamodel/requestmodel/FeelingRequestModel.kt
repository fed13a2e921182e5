/*
 * Describes a feeling to post: a feeling type id, a sticker id and a free-text reason. Each is set
 * through a setter that returns this instance for chaining.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class FeelingRequestModel {
    /**
     * The ids are boxed Ints, so one left unset stays null instead of being sent as 0.
     */
    @SerializedName("feeling_type_id")
    private var feelingTypeId: Int? = null
    @SerializedName("feeling_sticker_id")
    private var feelingStickerId: Int? = null
    @SerializedName("feeling_reason")
    private var feelingReason: String? = null

    fun setFeelingTypeId(feelingTypeId: Int?): FeelingRequestModel {
        this.feelingTypeId = feelingTypeId
        return this
    }

    fun setFeelingStickerId(feelingStickerId: Int?): FeelingRequestModel {
        this.feelingStickerId = feelingStickerId
        return this
    }

    fun setFeelingReason(feelingReason: String?): FeelingRequestModel {
        this.feelingReason = feelingReason
        return this
    }
}
