/*
 * Wraps a GroupItemRequestModel under the "group" key, producing {"group": {...}}.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class GroupRequestModel {

    @SerializedName("group")
    private var group: GroupItemRequestModel? = null

    fun setGroup(group: GroupItemRequestModel?): GroupRequestModel {
        this.group = group
        return this
    }
}
