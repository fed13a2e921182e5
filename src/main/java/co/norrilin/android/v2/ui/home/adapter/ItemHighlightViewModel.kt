/*
 * Wraps one FeedViewModel for a highlight card and exposes its parts as observable fields for data
 * binding. Every field is read once, when the object is built. Each helper method builds a new
 * ObservableField or list from the current field values each time it is called: a poll summary
 * line, a joined list of recognised names, the recognised users, the first attribute's name or
 * image for a recognition or recognition group, and the first media URL.
 */
package co.norrilin.android.v2.ui.home.adapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.ViewUtils
import co.norrilin.android.viewmodel.FeedViewModel
import co.norrilin.android.viewmodel.FileViewModel
import co.norrilin.android.viewmodel.LinkViewModel
import co.norrilin.android.viewmodel.MediaViewModel
import co.norrilin.android.viewmodel.MultipleMediaViewModel
import co.norrilin.android.viewmodel.PollViewModel
import co.norrilin.android.viewmodel.PostViewModel
import co.norrilin.android.viewmodel.RecognitionGroupViewModel
import co.norrilin.android.viewmodel.RecognitionViewModel
import co.norrilin.android.viewmodel.UnknownViewModel
import co.norrilin.android.viewmodel.UserViewModel
import co.norrilin.android.viewmodel.VideoViewModel

import kotlin.math.min

class ItemHighlightViewModel(
        feedViewModel: FeedViewModel?,
        expanded: Boolean
) {

    /**
     * Each field copies the matching FeedViewModel part once; a null feedViewModel leaves every
     * part null.
     */
    val user: ObservableField<UserViewModel?> = ObservableField(feedViewModel?.user)
    val post: ObservableField<PostViewModel?> = ObservableField(feedViewModel?.post)
    val media: ObservableField<MediaViewModel?> = ObservableField(feedViewModel?.media)
    val video: ObservableField<VideoViewModel?> = ObservableField(feedViewModel?.video)
    val multipleMedia: ObservableField<MultipleMediaViewModel?> = ObservableField(feedViewModel?.multipleMedia)
    private val recognition: ObservableField<RecognitionViewModel?> = ObservableField(feedViewModel?.recognition)
    val recognitionGroup: ObservableField<RecognitionGroupViewModel?> = ObservableField(feedViewModel?.recognitionGroup)
    val poll: ObservableField<PollViewModel> = ObservableField(feedViewModel?.poll)
    val link: ObservableField<LinkViewModel?> = ObservableField(feedViewModel?.link)
    val file: ObservableField<FileViewModel?> = ObservableField(feedViewModel?.file)
    private val unknown: ObservableField<UnknownViewModel?> = ObservableField(feedViewModel?.unknown)
    /**
     * Keeps the wrapped FeedViewModel itself alongside the copied parts.
     */
    val feed: FeedViewModel? = feedViewModel
    val expanded: ObservableBoolean = ObservableBoolean(expanded)
    val fileTitle: ObservableField<String> = ObservableField(feedViewModel?.file?.title)

    /**
     * Builds text of the form "3 options, voted by 5 out of 8 people" from the poll's option
     * count, voteCount and totalVotes.
     */
    fun pollSummary(): ObservableField<String> {
        val summary: ObservableField<String> = ObservableField("")
        val pollViewModel: PollViewModel? = poll.get()
        val vote = StringBuilder()

        summary.set(vote.append(pollViewModel?.options?.size)
                .append(" options, voted by ").append(pollViewModel?.voteCount)
                .append(" out of ").append(pollViewModel?.totalVotes)
                .append(" people")
                .toString())

        return summary
    }

    /**
     * Joins at most three names. With two users the result is "A and B"; with three it is "A, B
     * and C". With five users it becomes "A, B and " followed by TagNOther formatted with 3, the
     * number of users not named. One user gives just the name, and none gives an empty string.
     */
    fun recognitionNames(): ObservableField<String> {
        val string = StringProvider.getInstance()
        val users: ArrayList<UserDataModel> = ArrayList()
        // Copies only fullName from each recognised user into a new UserDataModel.
        recognition.get()?.users?.forEach {
            users.add(UserDataModel(
                    fullName = it.fullName
            ))
        }
        val name = StringBuilder()
        val maxName = min(users.size, 3)

        for (i in 0 until users.size) {
            // A comma goes before every name except the first and the last one shown.
            if (i != 0 && i != maxName - 1) {
                name.append(", ")
            }

            if (i != 0 && i == maxName - 1) {
                if (users.size > 3) {
                    // Here i is 2, so users.size - i is the count of users left unnamed. The loop
                    // then stops, so only two names appear when there are more than three users.
                    val many = String.format(string.getString("TagNOther"), users.size - i)
                    name.append(String.format(" and %s", many))
                    break
                } else {
                    name.append(" and ")
                }
            }

            // Each name passes through ViewUtils.formatName before it is appended.
            name.append(ViewUtils.formatName(users[i].fullName))
        }

        return ObservableField(name.toString())
    }

    /**
     * Returns new UserViewModel copies that carry only fullName and pictureUrl from each
     * recognised user.
     */
    fun recognitionUsers(): ObservableArrayList<UserViewModel> {
        val users: ObservableArrayList<UserViewModel> = ObservableArrayList()
        recognition.get()?.users?.forEach {
            users.add(UserViewModel().apply {
                fullName = it.fullName
                pictureUrl = it.pictureUrl
            })
        }

        return users
    }

    /**
     * Uses only the first attribute and an empty string when there is no recognition or it has no
     * attributes.
     */
    fun recognitionParentName(): ObservableField<String> {
        var name = ""
        val user = recognition.get()
        if (user != null && !user.attributes.isNullOrEmpty()) {
            val parent = recognition.get()?.attributes?.get(0)
            val parentValues = parent?.parent
            // A parent on the attribute takes precedence: its name is used; otherwise the
            // attribute's own name is used.
            name = if (parentValues == null) parent?.name.toString() else parentValues.name
        }
        return ObservableField(name)
    }

    /**
     * Uses the same first-attribute and parent rule as recognitionParentName, but returns imageUrl
     * instead of the name.
     */
    fun recognitionParentImage(): ObservableField<String> {
        var avatar = ""
        val user = recognition.get()
        if (user != null && !user.attributes.isNullOrEmpty()) {
            val parent = recognition.get()?.attributes?.get(0)
            val parentValues = parent?.parent
            avatar = if (parentValues == null) parent?.imageUrl.toString() else parentValues.imageUrl.toString()
        }
        return ObservableField(avatar)
    }

    /**
     * Applies the first-attribute and parent rule to recognitionGroup instead of recognition.
     */
    fun recognitionGroupParentName(): ObservableField<String> {
        var name = ""
        val group = recognitionGroup.get()
        if (group != null && !group.attributes.isNullOrEmpty()) {
            val parent = recognitionGroup.get()?.attributes?.get(0)
            val parentValues = parent?.parent
            name = if (parentValues == null) parent?.name.toString() else parentValues.name
        }
        return ObservableField(name)
    }

    fun recognitionGroupParentImage(): ObservableField<String> {
        var avatar = ""
        val group = recognitionGroup.get()
        if (group != null && !group.attributes.isNullOrEmpty()) {
            val parent = recognitionGroup.get()?.attributes?.get(0)
            val parentValues = parent?.parent
            avatar = if (parentValues == null) parent?.imageUrl.toString() else parentValues.imageUrl.toString()
        }
        return ObservableField(avatar)
    }

    /**
     * Takes the URL of the first entry in medias; the chain gives null when multipleMedia or its
     * medias is null.
     */
    fun multipleMediaFirstUrl(): ObservableField<String> {
        val url: ObservableField<String> = ObservableField()
        url.set(
                multipleMedia.get()?.medias?.get(0)?.url
        )
        return url
    }
}
