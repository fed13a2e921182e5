/*
 * Lists the invite target ids plus an all flag. The flag is a primitive Boolean, so it is always
 * sent and is false by default.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class InviteMemberRequestModel {

    @SerializedName("target_ids")
    private var targetIds: ArrayList<Int>? = null
    @SerializedName("all")
    private var all: Boolean = false

    fun setTargetIds(targetIds: ArrayList<Int>?): InviteMemberRequestModel {
        this.targetIds = targetIds
        return this
    }

    fun setAll(all: Boolean): InviteMemberRequestModel {
        this.all = all
        return this
    }
}
