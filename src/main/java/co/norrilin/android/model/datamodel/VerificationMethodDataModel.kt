/*
 * Holds a verification method's id and name, read from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor reads the two strings back and turns any null
 * into an empty string.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerificationMethodDataModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationMethodDataModel> = object : Parcelable.Creator<VerificationMethodDataModel> {
            override fun createFromParcel(source: Parcel): VerificationMethodDataModel = VerificationMethodDataModel(source)
            override fun newArray(size: Int): Array<VerificationMethodDataModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads must stay in the same order as writeToParcel, id first and then name, or the two
     * values swap.
     */
    constructor(source: Parcel) : this(source.readString() ?: "", source.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
    }

    override fun describeContents() = 0
}
