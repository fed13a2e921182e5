package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A login answer: the session token and the user, or the phone numbers to verify first. Only the
 * token travels through a Parcel.
 */
data class LoginDataModel(
    @SerializedName("access_token")
    var accessToken: String = "",
    @SerializedName("me")
    val me: UserDataModel = UserDataModel(),
    @SerializedName("phone_number")
    val phoneNumber: ArrayList<PhoneNumberDataModel> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginDataModel> {
        override fun createFromParcel(parcel: Parcel): LoginDataModel = LoginDataModel(parcel)

        override fun newArray(size: Int): Array<LoginDataModel?> = arrayOfNulls(size)
    }
}
