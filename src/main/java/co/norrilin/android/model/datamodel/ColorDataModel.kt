/*
 * Holds six hex color strings that Gson reads from JSON by their serialized names, and lets them
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ColorDataModel constructor(
    @SerializedName("primary")
    var primary: String = "#FF4263",
    @SerializedName("photo")
    var photo: String = "#5E7C92",
    @SerializedName("thought")
    var thought: String = "#4A90E2",
    @SerializedName("recognition")
    var recognition: String = "#FFC427",
    @SerializedName("feeling")
    var feeling: String = "#FF0068",
    @SerializedName("survey")
    var survey: String = "#CA0C9C"
) : Parcelable {
    /**
     * Reads the six strings back in the order writeToParcel wrote them. A null string fails the !!
     * check and throws.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(primary)
        writeString(photo)
        writeString(thought)
        writeString(recognition)
        writeString(feeling)
        writeString(survey)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ColorDataModel> = object : Parcelable.Creator<ColorDataModel> {
            override fun createFromParcel(source: Parcel): ColorDataModel = ColorDataModel(source)
            override fun newArray(size: Int): Array<ColorDataModel?> = arrayOfNulls(size)
        }
    }
}
