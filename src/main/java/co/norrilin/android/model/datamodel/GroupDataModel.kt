/*
 * Holds group data read from JSON by Gson, with each property mapped to a key through
 * @SerializedName. Defaults let missing keys fall back to 0, "", false, an empty list or null,
 * except toggleGroupNotification, which defaults to true. Only the nested FeedTabsConfig and its
 * Filter implement Parcelable, so they can be written to and rebuilt from an Android Parcel. In
 * each of them, the secondary Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package co.norrilin.android.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupDataModel(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") var name: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("group_type") var groupType: String = "",
        @SerializedName("created_at") val createdAt: String = "",
        @SerializedName("use_group_labels") val useGroupLabels: Boolean = false,
        @SerializedName("group_picture") var groupPicture: PictureDataModel? = null,
        @SerializedName("downloadable") val downloadable: Boolean = false,
        @SerializedName("allow_extensions") val allowExtensions: ArrayList<String> = arrayListOf(),
        @SerializedName("admin_count") val adminCount: Int = 0,
        @SerializedName("member_count") val memberCount: Int = 0,
        @SerializedName("members") val members: ArrayList<UserDataModel> = arrayListOf(),
        @SerializedName("creator") val creator: UserDataModel? = null,
        @SerializedName("membership_status") val membershipStatus: String = "",
        @SerializedName("membership_type") val membershipType: String = "",
        @SerializedName("last_post") val lastPost: LastPostDataModel? = null,
        @SerializedName("feed_tabs_config") val feedTabsConfig: ArrayList<FeedTabsConfig> = arrayListOf(),
        @SerializedName("notification") var notification: Boolean = false,
        @SerializedName("allow_post") val allowPost: Boolean = false,
        @SerializedName("toggle_group_notification") val toggleGroupNotification: Boolean = true) {

    data class FeedTabsConfig(
            @SerializedName("locale_name") var name: String = "",
            @SerializedName("filter") var filter: ArrayList<Filter> = arrayListOf()

    ) : Parcelable {
        /**
         * Reads name, then the filter list, matching writeToParcel; a null string becomes "".
         * readList fills the new list, loading its elements with Filter's class loader.
         */
        constructor(source: Parcel) : this(
                source.readString() ?: "",
                ArrayList<Filter>().apply { source.readList(this, Filter::class.java.classLoader) }
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeList(filter)
        }

        /**
         * Returns 0 because neither class writes file descriptors into the Parcel.
         */
        override fun describeContents() = 0

        data class Filter(
                @SerializedName("post_type") var postType: String = "",
                @SerializedName("popular") var popular: Boolean = false
        ) : Parcelable {
            /**
             * The stored int turns back into true only when it equals 1, the value writeToParcel
             * writes for true.
             */
            constructor(source: Parcel) : this(
                    source.readString() ?: "",
                    1 == source.readInt()
            )

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(postType)
                // A Boolean is written as an int here: true becomes 1 and false becomes 0.
                writeInt((if (popular) 1 else 0))
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
                    override fun createFromParcel(source: Parcel): Filter = Filter(source)
                    override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedTabsConfig> = object : Parcelable.Creator<FeedTabsConfig> {
                override fun createFromParcel(source: Parcel): FeedTabsConfig = FeedTabsConfig(source)
                override fun newArray(size: Int): Array<FeedTabsConfig?> = arrayOfNulls(size)
            }
        }
    }
}
