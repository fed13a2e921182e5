/*
 * Carries a user's avatar URL, user id and display name from Gson-parsed JSON and passes them
 * through Parcels, writing and reading the three strings in the same order.
 */
package co.norrilin.android.v2.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Metadata
(
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("user_id") val userId: String,
        @SerializedName("display_name") val displayName: String
) : Parcelable {
    // A null avatar URL stays null, but a null user id or display name becomes an empty string, so
    // the non-null properties can still be filled.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeString(userId)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            return Metadata(parcel)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }

}
