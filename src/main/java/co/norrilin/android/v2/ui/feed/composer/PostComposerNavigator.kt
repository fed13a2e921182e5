/*
 * Adds the calls specific to the post composer to the BaseNavigator set. These cover camera and
 * media previews, labels and group, the attachment picker, video compression progress, hashtag and
 * member suggestions, and the submit cycle from start to created or edited.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.net.Uri
import co.norrilin.android.model.datamodel.LabelDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator
import com.linkedin.android.spyglass.tokenization.QueryToken

/**
 * What the post composer's view model asks of its screen.
 */
interface PostComposerNavigator : BaseNavigator {
    fun updateGroupName(groupName: String)
    fun onPictureTaken(picture: Uri)
    fun onVideoTaken(video: Uri)
    fun showLabels(labels: ArrayList<LabelDataModel>)
    fun dismissAttachmentPicker()
    fun onAttachmentSelected()
    fun openAttachmentPicker()
    fun showInvalidUrl(message: Int)
    fun showSubmitError()
    fun showPhoto(uri: Uri)
    fun showMultipleMedia(paths: ArrayList<String>)
    fun onVideoProcessingStarted()
    fun onVideoReady()
    fun onVideoCleared()
    fun cancelCompression()
    fun openTagPerson()
    /**
     * Each suggestion list is passed along with the query token it answers.
     */
    fun showHashtagSuggestions(queryToken: QueryToken, suggestions: ArrayList<ItemHashtagMentionViewModel>)
    fun showUserSuggestions(queryToken: QueryToken, suggestions: ArrayList<ItemUserMentionViewModel>)
    fun showGroupRequired()
    fun onSubmitStarted()
    fun onPostEdited()
    fun onPostCreated()
}
