/*
 * Holds a user's status as returned in JSON: a status string, a message, a multiple-organization
 * flag, the use_tfa flag and the organization data. Gson fills it, and Android passes it as a
 * Parcelable whose constructor reads the fields in the order writeToParcel writes them: two
 * strings, two ints for the Booleans, then the nested OrgNameDataModel parcelable. Equality,
 * hashCode and toString cover all five fields.
 */
package co.norrilin.android.v2.data.model

import android.os.Parcel
import android.os.Parcelable

import co.norrilin.android.model.datamodel.OrgNameDataModel

import com.google.gson.annotations.SerializedName

data class UserStatusDataModel
(
        @SerializedName("user_status") val userStatus: String="",
        @SerializedName("message") private val message: String="",
        @SerializedName("multiple_organization") val multipleOrganization: Boolean = false,
        @SerializedName("use_tfa") private val useTfa: Boolean = false,
        @SerializedName("organization") val organizations: OrgNameDataModel = OrgNameDataModel()
) : Parcelable {
    // Null strings fall back to empty, an int other than 1 reads as false, and a null nested
    // object becomes a new OrgNameDataModel(), so reading never yields nulls. OrgNameDataModel's
    // class loader is passed so that the nested parcelable's class can be found.
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            1 == source.readInt(),
            1 == source.readInt(),
            source.readParcelable<OrgNameDataModel>(OrgNameDataModel::class.java.classLoader) ?: OrgNameDataModel()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userStatus)
        writeString(message)
        writeInt((if (multipleOrganization) 1 else 0))
        writeInt((if (useTfa) 1 else 0))
        writeParcelable(organizations, flags)

    }

    override fun equals(other: Any?) = if (this === other) {
        true
    } else {
        other is UserStatusDataModel &&
                userStatus == other.userStatus &&
                message == other.message &&
                multipleOrganization == other.multipleOrganization &&
                useTfa == other.useTfa &&
                organizations == other.organizations
    }

    override fun hashCode() =
            (((userStatus.hashCode() * 31 + message.hashCode()) * 31 + (if (multipleOrganization) 1 else 0)) * 31 + (if (useTfa) 1 else 0)) * 31 + organizations.hashCode()

    override fun toString() =
            "UserStatusDataModel(userStatus=$userStatus, message=$message, multipleOrganization=$multipleOrganization, use_tfa=$useTfa, organizations=$organizations)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatusDataModel> = object : Parcelable.Creator<UserStatusDataModel> {
            override fun createFromParcel(source: Parcel) = UserStatusDataModel(source)
            override fun newArray(size: Int) = arrayOfNulls<UserStatusDataModel>(size)
        }
    }
}
