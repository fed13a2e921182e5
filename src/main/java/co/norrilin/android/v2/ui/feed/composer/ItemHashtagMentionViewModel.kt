/*
 * Holds a hashtag's id and title as observable fields and serves them to the mention library. The
 * display text gets a "#" prefix, a delete removes the whole span, and an unset id counts as 0.
 * Parceling writes the id and then the title, and CREATOR reads them back in that order.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.linkedin.android.spyglass.mentions.Mentionable

/**
 * A hashtag suggested after "#" in the composer; it shows with its "#", which keeps it out of the
 * post's user mentions (MentionUtil).
 */
class ItemHashtagMentionViewModel() : Mentionable {

    val id = ObservableField<Int>()
    val title = ObservableField<String>()

    /**
     * For example, the title "team" shows as "#team", and a null title shows as "#" alone.
     */
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String = "#" + (title.get() ?: "")

    /**
     * FULL_DELETE: deleting into the span removes the whole hashtag at once.
     */
    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle = Mentionable.MentionDeleteStyle.FULL_DELETE

    override fun getSuggestibleId(): Int = id.get() ?: 0

    override fun getSuggestiblePrimaryText(): String = title.get() ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay in step with createFromParcel: the int first, then the string.
        dest.writeInt(suggestibleId)
        dest.writeString(title.get())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemHashtagMentionViewModel> {
            override fun createFromParcel(source: Parcel) = ItemHashtagMentionViewModel().apply {
                id.set(source.readInt())
                title.set(source.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<ItemHashtagMentionViewModel>(size)
        }
    }
}
