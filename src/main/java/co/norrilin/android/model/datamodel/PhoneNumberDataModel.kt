/*
 * Holds a phone entry, an id and a number, that Gson reads from JSON and that Android passes
 * between components as a Parcelable.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhoneNumberDataModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("number")
    val number: String = ""
) : Parcelable {

    /**
     * Reads both strings in the order writeToParcel writes them, and turns a null into an empty
     * string.
     */
    constructor(source: Parcel) : this(source.readString() ?: "", source.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(number)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberDataModel> = object : Parcelable.Creator<PhoneNumberDataModel> {
            override fun createFromParcel(source: Parcel): PhoneNumberDataModel = PhoneNumberDataModel(source)

            override fun newArray(size: Int): Array<PhoneNumberDataModel?> = arrayOfNulls(size)
        }
    }
}
