/*
 * Carries six string authentication fields that Gson maps to snake_case JSON keys and that Android
 * can pass between components as a Parcel. The parcel constructor and writeToParcel must handle
 * the fields in the same order, or values land in the wrong properties.
 */
package co.norrilin.android.v2.data.remote.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @SerializedName("user_token")
    var user_token: String,
    @SerializedName("phone_id")
    var phone_id: String,
    @SerializedName("phone_number")
    var phone_number: String,
    @SerializedName("method_id")
    var method_id: String,
    @SerializedName("method_name")
    var method_name: String,
    @SerializedName("team_name")
    var team_name: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string read back
     * becomes an empty string.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(user_token)
        writeString(phone_id)
        writeString(phone_number)
        writeString(method_id)
        writeString(method_name)
        writeString(team_name)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthRequest> = object : Parcelable.Creator<AuthRequest> {
            override fun createFromParcel(source: Parcel): AuthRequest = AuthRequest(source)
            override fun newArray(size: Int): Array<AuthRequest?> = arrayOfNulls(size)
        }
    }
}
