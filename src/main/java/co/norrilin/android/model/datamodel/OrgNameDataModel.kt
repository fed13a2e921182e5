/*
 * An organization's name, team name, app name, logo and colours, read from JSON and passed between
 * Android components as a Parcelable. writeToParcel writes the six fields in one fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR is the factory Android calls
 * to rebuild an instance from a Parcel.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An organization as the login screens see it: its name, app name, logo and colours.
 */
data class OrgNameDataModel(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("team_name")
    var teamName: String = "",
    @SerializedName("app_name")
    var app_name: String = "",
    @SerializedName("logo_url")
    var logoUrl: String = "",
    @SerializedName("color")
    var color: ColorDataModel? = null
) : Parcelable {
    // Read in the order writeToParcel writes
    constructor(parcel: Parcel) : this() {
        // id is written as a plain int, so the default -1 survives the round trip unchanged.
        id = parcel.readInt()
        // A null string read back falls to the empty string, which keeps the property non-null.
        name = parcel.readString() ?: ""
        teamName = parcel.readString() ?: ""
        app_name = parcel.readString() ?: ""
        logoUrl = parcel.readString() ?: ""
        // The class loader of ColorDataModel lets the Parcel find that class; a null color written
        // by writeParcelable comes back as null.
        color = parcel.readParcelable(ColorDataModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(teamName)
        parcel.writeString(app_name)
        parcel.writeString(logoUrl)
        // This must stay the last write, in step with the last read in the constructor; a new
        // field needs the same position in both.
        parcel.writeParcelable(color, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrgNameDataModel> {
        override fun createFromParcel(parcel: Parcel): OrgNameDataModel = OrgNameDataModel(parcel)

        override fun newArray(size: Int): Array<OrgNameDataModel?> = arrayOfNulls(size)
    }
}
