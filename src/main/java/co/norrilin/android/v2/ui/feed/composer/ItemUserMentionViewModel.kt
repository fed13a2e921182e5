/*
 * Holds a member's id, avatar address and full name as observable fields. The mention library gets
 * the full name as both display text and suggestion text, and an unset id counts as 0. Parcels
 * carry the id, the avatar address and the full name in that order, and CREATOR reads them back
 * the same way.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.linkedin.android.spyglass.mentions.Mentionable

/**
 * A member suggested for an "@" mention in the composer; once chosen it becomes a mention span
 * whose id is the user's id.
 */
class ItemUserMentionViewModel() : Mentionable {

    val id = ObservableField<Int>()
    val avatarUrl = ObservableField<String>()
    val fullName = ObservableField<String>()

    /**
     * Unlike hashtags, no prefix is added; a null name shows as empty text.
     */
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String = fullName.get() ?: ""

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle = Mentionable.MentionDeleteStyle.FULL_DELETE

    /**
     * A missing id becomes 0, and that 0 is also what gets parceled.
     */
    override fun getSuggestibleId(): Int = id.get() ?: 0

    override fun getSuggestiblePrimaryText(): String = fullName.get() ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay in step with createFromParcel: the int, then the avatar address, then the
        // name.
        dest.writeInt(suggestibleId)
        dest.writeString(avatarUrl.get())
        dest.writeString(fullName.get())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemUserMentionViewModel> {
            override fun createFromParcel(source: Parcel) = ItemUserMentionViewModel().apply {
                id.set(source.readInt())
                avatarUrl.set(source.readString())
                fullName.set(source.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<ItemUserMentionViewModel>(size)
        }
    }
}
