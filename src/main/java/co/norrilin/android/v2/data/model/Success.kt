/*
 * Wraps a success flag and an errors string from JSON and carries them through Parcels, writing
 * the Boolean as the int 1 or 0, followed by the string.
 */
package co.norrilin.android.v2.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Success
(
        @SerializedName("success") val success: Boolean,
        @SerializedName("errors") private val errors: String
) : Parcelable {
    // Any int other than 1 reads as false, and a null errors string throws through !!.
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (success) 1 else 0))
        writeString(errors)
    }

    override fun equals(other: Any?) = if (this === other) {
        true
    } else {
        other is Success &&
                success == other.success &&
                errors == other.errors
    }

    // Example: success true with errors "" gives 1 * 31 + 0 = 31.
    override fun hashCode() =
            ((if (success) 1 else 0) * 31 + errors.hashCode()).hashCode()

    override fun toString() =
            "Success(success=$success, errors=$errors)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
            override fun createFromParcel(source: Parcel) = Success(source)
            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }
    }
}
