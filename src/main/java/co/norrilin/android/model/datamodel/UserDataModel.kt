/*
 * Holds a user record that Gson fills from the JSON keys named in @SerializedName, with every
 * field defaulted so a missing key keeps its default. The Parcelable side writes the id and then
 * the full name, and the Parcel constructor reads them back in that order, so all other fields
 * come back at their defaults. CREATOR is the entry point Android uses to rebuild instances.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only id and fullName are var, because the secondary constructors call this() first and assign
 * those two afterwards.
 */
data class UserDataModel(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("email")
    val email: String = "",
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("full_name")
    var fullName: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("layer_id")
    val layerId: String = "",
    @SerializedName("job_title")
    val jobTitle: String = "",
    @SerializedName("is_admin")
    val isAdmin: Boolean = false,
    @SerializedName("organization")
    val organization: OrganizationDataModel? = null,
    @SerializedName("profile_picture")
    val profilePicture: PictureDataModel? = null,
    @SerializedName("cover_picture")
    val coverPicture: PictureDataModel? = null,
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("recognition_given")
    val recognitionGiven: Int = 0,
    @SerializedName("recognition_received")
    val recognitionReceived: Int = 0,
    @SerializedName("survey")
    val survey: SurveyDataModel? = null,
    @SerializedName("force_password_reset")
    val forcePasswordReset: Boolean = false,
    @SerializedName("activities")
    val activities: ActivitiesDataModel? = null,
    @SerializedName("skills")
    val skills: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("values")
    val values: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("parent_values")
    val parentValues: ArrayList<SkillDataModel> = arrayListOf(),
    @SerializedName("current_points")
    val currentPoints: Int = 0,
    @SerializedName("all_time_points")
    val allTimePoints: Int = 0,
    @SerializedName("received_task")
    val receivedTask: Int = 0,
    @SerializedName("finished_task")
    val finishedTask: Int = 0
) : Parcelable {
    // Only the id and the full name travel through a Parcel
    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order in writeToParcel: the int first, then the string.
        id = parcel.readInt()
        // The !! throws NullPointerException if the parcel holds a null string at this position.
        fullName = parcel.readString()!!
    }

    // Builds a minimal user: UserDataModel(7, "Ann") gives id 7 and fullName "Ann", while
    // firstName, title and all other fields keep their defaults.
    constructor(id: Int, name: String): this(){
        this.id = id
        fullName = name
    }

    // With a null parcel nothing is written, and any order change here must be matched in the
    // Parcel constructor.
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(id)
        parcel?.writeString(fullName)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDataModel> {
        override fun createFromParcel(parcel: Parcel): UserDataModel {
            return UserDataModel(parcel)
        }

        override fun newArray(size: Int): Array<UserDataModel?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
