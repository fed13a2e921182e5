/*
 * Records one mention as a user id plus a start index and length, read from JSON by Gson and made
 * Parcelable so it can be passed in Android Bundles and Intents.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MetaMentionDataModel(
        @SerializedName("user_id") var userId: Int = 0,
        @SerializedName("start_index") var startIndex: Int = 0,
        @SerializedName("length") var length: Int = 0
): Parcelable {

    // Fields are read in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this() {
        // The properties are vars so this constructor can fill them in after it calls the
        // all-default primary constructor.
        userId = parcel.readInt()
        startIndex = parcel.readInt()
        length = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(startIndex)
        parcel.writeInt(length)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds this type.
     */
    companion object CREATOR : Parcelable.Creator<MetaMentionDataModel> {
        override fun createFromParcel(parcel: Parcel): MetaMentionDataModel = MetaMentionDataModel(parcel)

        override fun newArray(size: Int): Array<MetaMentionDataModel?> = arrayOfNulls(size)
    }
}
