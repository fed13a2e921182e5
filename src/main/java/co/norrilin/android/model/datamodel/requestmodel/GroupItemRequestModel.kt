/*
 * Holds the fields for a group: name, description, type, picture, member ids and an all flag. Each
 * setter stores its argument and returns this instance, so a caller can chain the setters and then
 * pass the result to GroupRequestModel.setGroup.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class GroupItemRequestModel {

    @SerializedName("name")
    private var name: String? = null
    @SerializedName("description")
    private var description: String? = null
    @SerializedName("group_type")
    private var groupType: String? = null
    /**
     * A nested picture object with a URL and dimensions, serialized under
     * group_picture_attributes.
     */
    @SerializedName("group_picture_attributes")
    private var groupPictureAttributes: PictureRequestModel? = null
    @SerializedName("member_ids")
    private var memberIds: ArrayList<Int>? = null
    /**
     * A primitive Boolean, so unlike the nullable fields it is always serialized, as false unless
     * setAll(true) is called.
     */
    @SerializedName("all")
    private var all: Boolean = false

    fun setName(name: String?): GroupItemRequestModel {
        this.name = name
        return this
    }

    fun setDescription(description: String?): GroupItemRequestModel {
        this.description = description
        return this
    }

    fun setGroupType(groupType: String?): GroupItemRequestModel {
        this.groupType = groupType
        return this
    }

    fun setGroupPictureAttributes(groupPictureAttributes: PictureRequestModel?): GroupItemRequestModel {
        this.groupPictureAttributes = groupPictureAttributes
        return this
    }

    fun setMemberIds(memberIds: ArrayList<Int>?): GroupItemRequestModel {
        this.memberIds = memberIds
        return this
    }

    fun setAll(all: Boolean): GroupItemRequestModel {
        this.all = all
        return this
    }
}
