/*
 * Holds one chat message parsed by Gson from JSON keys such as user_id and body, and passes it
 * between Android components as a Parcelable. writeToParcel writes the six fields in declaration
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. Equality, hashing and the text form cover all six fields.
 */
package co.norrilin.android.v2.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Message
(
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("conversation_id") private val conversationId: Int,
        @SerializedName("created_at") private val createdAt: String,
        @SerializedName("id") private val messageId: Int,
        @SerializedName("body") val body: String
) : Parcelable {
    // Each string is read with !!, so a parcel holding a null string throws a NullPointerException
    // instead of building a Message.
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!
    )

    override fun describeContents() = 0

    // This order is the parcel layout: string, string, int, string, int, string.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(updatedAt)
        writeString(userId)
        writeInt(conversationId)
        writeString(createdAt)
        writeInt(messageId)
        writeString(body)
    }

    override fun equals(other: Any?) = if (this === other) {
        true
    } else {
        other is Message &&
                updatedAt == other.updatedAt &&
                userId == other.userId &&
                conversationId == other.conversationId &&
                createdAt == other.createdAt &&
                messageId == other.messageId &&
                body == other.body
    }

    // Folds the fields with the multiplier 31; hashCode() on an Int returns the Int itself, so
    // those extra calls leave the value unchanged.
    override fun hashCode() =
            (((((updatedAt.hashCode() * 31 + userId.hashCode()) * 31 + conversationId).hashCode() * 31 + createdAt.hashCode()) * 31 + messageId).hashCode() * 31 + body.hashCode()).hashCode()

    override fun toString() =
            "Message(updatedAt=$updatedAt, userId=$userId, conversationId=$conversationId, createdAt=$createdAt, id=$messageId, body=$body)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(source: Parcel) = Message(source)
            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }
}
