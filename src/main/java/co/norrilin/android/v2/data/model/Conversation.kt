/*
 * Conversation record that Gson fills from snake_case JSON keys and that is passed between Android
 * components as a Parcelable. The secondary constructor reads fields in the same order that
 * writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package co.norrilin.android.v2.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Conversation(
        @SerializedName("metadata") val metadata: List<Metadata>,
        @SerializedName("updated_at") private val updatedAt: String,
        @SerializedName("created_at") private val createdAt: String,
        @SerializedName("id") val id: Int,
        @SerializedName("created_by") private val createdBy: String,
        @SerializedName("participants") private val participants: List<String>
) : Parcelable {
	// Missing values in the parcel fall back to empty lists and strings
	constructor(parcel: Parcel) : this(
			parcel.createTypedArrayList(Metadata.CREATOR) ?: ArrayList(),
			parcel.readString() ?: "",
			parcel.readString() ?: "",
			parcel.readInt(),
			parcel.readString() ?: "",
			parcel.createStringArrayList() ?: ArrayList()
	)

	/**
	 * This write order must match the Parcel constructor exactly. Swapping two writes would shift
	 * every later read, for example loading createdAt into updatedAt.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeTypedList(metadata)
		parcel.writeString(updatedAt)
		parcel.writeString(createdAt)
		parcel.writeInt(id)
		parcel.writeString(createdBy)
		parcel.writeStringList(participants)
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcelable requires a static CREATOR, and naming the companion object CREATOR provides it.
	 */
	companion object CREATOR : Parcelable.Creator<Conversation> {
		override fun createFromParcel(parcel: Parcel): Conversation {
			return Conversation(parcel)
		}

		override fun newArray(size: Int): Array<Conversation?> {
			return arrayOfNulls(size)
		}
	}
}
