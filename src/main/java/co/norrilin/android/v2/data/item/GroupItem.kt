package co.norrilin.android.v2.data.item

import android.os.Parcel
import android.os.Parcelable

/**
 * The group a media pick is for: its id, name and group type ("open" for the general feed).
 */
class GroupItem(val id: Int, val name: String, val type: String) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupItem> {
        override fun createFromParcel(parcel: Parcel): GroupItem = GroupItem(parcel)

        override fun newArray(size: Int): Array<GroupItem?> = arrayOfNulls(size)
    }
}
