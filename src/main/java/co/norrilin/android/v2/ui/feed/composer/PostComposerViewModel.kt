/*
 * Holds the state of the post composer and turns it into a create-post or edit-post request for a
 * group feed. The selection methods (link preview, attachment, picked media, video processing)
 * first call clearAll, so the post carries the newly chosen kind of content. Media is uploaded
 * first: uploadSingleMedia, uploadMultipleMedia (then uploadMultipleMediaAws) and uploadVideo each
 * store the resulting URLs in shared fields and then call submitPost. submitPost reads those
 * fields and the observable flags to build the request, and it dismisses the progress dialog that
 * the upload step showed. Every Rx subscription runs on the io scheduler, delivers on the ui
 * scheduler and is added to compositeDisposable.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.graphics.Bitmap
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import co.norrilin.android.analytics.AnalyticProvider
import co.norrilin.android.event.TakePictureEvent
import co.norrilin.android.event.TakeVideoEvent
import co.norrilin.android.model.datamodel.AwsSignDataModel
import co.norrilin.android.model.datamodel.HashtagDataModel
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.model.datamodel.requestmodel.AttachmentRequestModel
import co.norrilin.android.model.datamodel.requestmodel.LinkRequestModel
import co.norrilin.android.model.datamodel.requestmodel.MediaRequestModel
import co.norrilin.android.model.datamodel.requestmodel.MetaMentionRequestModel
import co.norrilin.android.model.datamodel.requestmodel.MultipleMediaRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostItemRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel
import co.norrilin.android.model.datamodel.requestmodel.ThoughtRequestModel
import co.norrilin.android.model.datamodel.requestmodel.VideoRequestModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.util.FileUtil
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.SelectGroupEvent
import co.norrilin.android.v2.data.event.SelectMultipleMediaEvent
import co.norrilin.android.v2.data.event.SelectUserEvent
import co.norrilin.android.v2.data.model.ZipFiveEmptyResponse
import co.norrilin.android.v2.data.model.ZipFourEmptyResponse
import co.norrilin.android.v2.data.model.ZipThreeEmptyResponse
import co.norrilin.android.v2.data.model.ZipTwoEmptyResponse
import co.norrilin.android.v2.data.model.request.AwsSignMultipleRequest
import co.norrilin.android.v2.data.model.request.AwsSignRequest
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.SpannedUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider
import co.norrilin.culture.pegadaian.R

import com.linkedin.android.spyglass.tokenization.QueryToken

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Response

/**
 * Exposes data-binding fields for the composer screen and sends every UI action through the
 * navigator, which may be null; each navigator call is a safe call.
 */
class PostComposerViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<PostComposerNavigator>(dataManager, schedulerProvider) {

    /**
     * The caption goes into every post type that submitPost builds, including the edit attributes
     * in edit mode.
     */
    val caption = ObservableField("")
    val editMode = ObservableBoolean(false)

    val hasTaggedUsers = ObservableBoolean(false)
    val taggedUsersText = ObservableField<Spanned>()
    /**
     * A SelectUserEvent replaces this list. submitPost sends it as a list of IDs, and
     * trackAnalytics reports whether it is non-empty.
     */
    var taggedUsers: ArrayList<UserDataModel> = ArrayList()

    val hasLinkPreview = ObservableBoolean(false)
    val linkLoading = ObservableBoolean(false)
    val linkTitle = ObservableField<String>()
    val linkDomain = ObservableField<String>()
    val linkImageUrl = ObservableField<String>()
    val linkUri = ObservableField<String>()
    /**
     * Link defaults to allowed and attachment to not allowed. updateAllowedPostTypes changes them
     * only for types named in the feature config.
     */
    val linkAllowed = ObservableField(true)

    val hasPhoto = ObservableBoolean(false)
    val hasMultipleMedia = ObservableBoolean(false)
    val hasVideo = ObservableBoolean(false)
    val videoProcessing = ObservableBoolean(false)

    val hasAttachment = ObservableBoolean(false)
    val ready = ObservableBoolean()
    val attachmentName = ObservableField<String>()
    val attachmentDisplayName = ObservableField<String>()
    val attachmentAllowed = ObservableField(false)

    /**
     * These are paired by index with multipleMediaPaths. submitPost reads bitmap i for the width
     * and height of path i, so the paths must never outnumber the bitmaps.
     */
    private val multipleMediaBitmaps = ArrayList<Bitmap>()
    /**
     * handleSelectedMedia never fills this list. uploadMultipleMedia fills it with the signed
     * secure URLs, one per bitmap, just before the upload.
     */
    val multipleMediaPaths = ArrayList<String>()

    /**
     * The same mention list is attached to whichever post type submitPost builds.
     */
    var metaMentions: ArrayList<MetaMentionRequestModel> = ArrayList()

    val uploading = ObservableBoolean(false)
    val uploadProgress = ObservableField<Int>(0)
    val previewLoading = ObservableBoolean(false)

    /**
     * In edit mode, submitPost sends -1 when no post ID was set.
     */
    var editPostId: Int? = null
    var labelIds: ArrayList<Int>? = ArrayList()
    var selectedHashtags: ArrayList<String>? = ArrayList()
    /**
     * Zero means no group is chosen, and submitPost then refuses to send anything.
     */
    var groupId: Int = 0
    var groupName: String = ""
    var groupSlug: String = ""
    var anonymous: Boolean = false
    var adminPost: Boolean = false
    var commentEnabled: Boolean = false
    private var postType: String? = null

    /**
     * submitPost fills a zero dimension from the other one before sending a video.
     */
    var videoHeight: Int? = null
    var videoWidth: Int? = null

    /**
     * setAttachment resolves this path. uploadSingleMedia uploads from it whenever there is no
     * photo.
     */
    private var filePath: String? = null

    /**
     * For a photo post this bitmap gives the width and height. uploadVideo also passes it along
     * with the video. clearPhoto recycles it.
     */
    var photo: Bitmap? = null
    var mediaUri: Uri? = null
    /**
     * The upload methods write these URLs and submitPost reads them, so an upload must finish
     * before the request is built.
     */
    private var mediaUrl: String? = null
    private var thumbnailUrl: String? = null

    /**
     * Sends each event bus object to its handler by type. Null group fields become 0 or "", so an
     * event without a group ID leaves submitPost blocked on the group check.
     */
    override fun onEvent(obj: Any) {
        if (obj is SelectGroupEvent) {
            groupId = obj.groupId ?: 0
            groupName = obj.groupName ?: ""
            groupSlug = obj.groupSlug ?: ""
            navigator?.updateGroupName(groupName)
        } else if (obj is SelectUserEvent) {
            taggedUsers = obj.users
            updateTaggedUsersText(taggedUsers)
        } else if (obj is TakePictureEvent) {
            navigator?.onPictureTaken(obj.picture)
        } else if (obj is TakeVideoEvent) {
            navigator?.onVideoTaken(obj.video)
        } else if (obj is SelectMultipleMediaEvent) {
            handleSelectedMedia(obj.path)
        }
    }

    /**
     * Only the "attachment" and "link" entries change a flag, and any other type in the config is
     * ignored. Attachments are allowed only outside edit mode, and linkAllowed copies the current
     * edit mode. Types missing from the config keep their current value.
     */
    fun updateAllowedPostTypes() {
        val allowedPostTypes = dataManager.featureConfig.allowed_post_types
        allowedPostTypes.forEach {
            when (it) {
                "attachment" -> {
                    attachmentAllowed.set(!editMode.get())
                }
                "link" -> {
                    linkAllowed.set(editMode.get())
                }
            }
        }
    }

    /**
     * A null data payload becomes an empty list. The progress dialog is dismissed on both success
     * and error.
     */
    fun loadLabels(force: Boolean, update: Boolean) {
        navigator?.showProgressDialog()

        compositeDisposable.add(
            dataManager.getLabel(force, update)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    navigator?.dismissProgressDialog()
                    navigator?.showLabels(it.data ?: arrayListOf())
                }, {
                    navigator?.onError(getErrorMessage(it))
                    navigator?.dismissProgressDialog()
                })
        )
    }

    fun openTagPerson() {
        navigator?.openTagPerson()
    }

    fun dismissAttachmentPicker() {
        navigator?.dismissAttachmentPicker()
    }

    /**
     * An empty selection only hides the tagged-user row. The old spanned text stays in
     * taggedUsersText until the next non-empty selection.
     */
    fun updateTaggedUsersText(selectedTaggedUser: ArrayList<UserDataModel>) {
        if (selectedTaggedUser.isNotEmpty()) {
            taggedUsersText.set(SpannedUtil.formatTaggedUsers(selectedTaggedUser, 3))
            hasTaggedUsers.set(true)
        } else {
            hasTaggedUsers.set(false)
        }
    }

    /**
     * Keeps the order of the selected users, so the IDs sent match the order of selection.
     */
    private fun toUserIds(selectedTaggedUser: ArrayList<UserDataModel>): ArrayList<Int> {
        val ids = ArrayList<Int>()
        selectedTaggedUser.forEach {
            ids.add(it.id)
        }
        return ids
    }

    /**
     * Sets the attachment post type after telling the navigator, before any file has been chosen.
     */
    fun onAttachmentSelected() {
        navigator?.onAttachmentSelected()
        postType = "attachment"
    }

    /**
     * Clears all other content so the attachment is the only content. With a null uri, filePath
     * becomes null, and uploadSingleMedia then skips the upload and only dismisses its dialog.
     */
    fun setAttachment(context: Context, uri: Uri?) {
        clearAll()
        attachmentName.set(FileUtil.getFileName(context, uri, false))
        val path = if (uri == null) {
            null
        } else {
            FileUtil.getRealPath(context, uri)
        }
        attachmentDisplayName.set(FileUtil.toDisplayName(path ?: ""))

        filePath = if (uri == null) {
            null
        } else {
            FileUtil.getFilePath(context, uri)
        }

        mediaUri = uri
        hasAttachment.set(true)
    }

    /**
     * Only the flag and the uri are reset. filePath and the name fields keep their values until
     * the next setAttachment.
     */
    fun clearAttachment() {
        hasAttachment.set(false)
        mediaUri = null
    }

    fun clearLinkPreview() {
        hasLinkPreview.set(false)
    }

    fun showAttachmentPicker() {
        navigator?.openAttachmentPicker()
    }

    fun previewUrl(url: String) {
        val urlPreview =
            if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"

        clearAll()
        hasLinkPreview.set(true)
        linkLoading.set(true)

        compositeDisposable.add(
            dataManager.getUrlInfo(urlPreview)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    hasLinkPreview.set(true)
                    linkLoading.set(false)
                    linkTitle.set(it.data?.title)
                    linkDomain.set(it.data?.domain)
                    linkImageUrl.set(it.data?.imageUrl)
                    linkUri.set(it.data?.uri)
                }, {
                    onUrlInvalid()
                })
        )
    }

    /**
     * Hides the preview and stops the loading indicator, so the link branch in submitPost is no
     * longer taken.
     */
    fun onUrlInvalid() {
        navigator?.showInvalidUrl(R.string.invalid_url)
        hasLinkPreview.set(false)
        linkLoading.set(false)
    }

    fun showSubmitError() {
        navigator?.showSubmitError()
    }

    /**
     * Unlike the other selection paths, this does not call clearAll. Any content flags set before
     * stay set, and submitPost's branch order then decides which content is sent.
     */
    fun setPhotoMedia(bitmap: Bitmap?, uri: Uri?) {
        photo = bitmap
        mediaUri = uri
        hasPhoto.set(true)
    }

    /**
     * The bitmap is recycled, and the field nulled, only when it exists and is not recycled yet,
     * so calling this twice does no harm.
     */
    fun clearPhoto() {
        hasPhoto.set(false)
        mediaUri = null
        if (photo != null && !photo!!.isRecycled) {
            photo!!.recycle()
            photo = null
        }
    }

    fun clearMultipleMedia() {
        hasMultipleMedia.set(false)
        multipleMediaBitmaps.clear()
        multipleMediaPaths.clear()
    }

    /**
     * clearVideo calls navigator.onVideoCleared, so every selection path that goes through here
     * also notifies the navigator about the video.
     */
    fun clearAll() {
        clearPhoto()
        clearLinkPreview()
        clearAttachment()
        clearVideo()
        clearMultipleMedia()
    }

    /**
     * A single path becomes a photo post, and two or more become a multiple-media post. An empty
     * list just leaves everything cleared. Each bitmap is decoded from its file on the calling
     * thread.
     */
    fun handleSelectedMedia(paths: ArrayList<String>) {
        clearAll()

        if (paths.isNotEmpty()) {
            if (paths.size == 1) {
                hasPhoto.set(true)

                photo = MediaStore.Images.Media.getBitmap(
                    navigator?.getContentResolver(),
                    Uri.fromFile(File(paths[0]))
                )
                navigator?.showPhoto(Uri.fromFile(File(paths[0])))
            } else {
                hasMultipleMedia.set(true)
                paths.forEach {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        navigator?.getContentResolver(),
                        Uri.fromFile(File(it))
                    )
                    multipleMediaBitmaps.add(bitmap)
                }
                navigator?.showMultipleMedia(paths)
            }
        }
    }

    fun onVideoProcessingStarted() {
        navigator?.onVideoProcessingStarted()
    }

    /**
     * This and onVideoProcessingError end the processing state that startVideoProcessing begins.
     */
    fun onVideoProcessed() {
        videoProcessing.set(false)
        navigator?.onVideoReady()
    }

    fun onVideoProcessingError() {
        videoProcessing.set(false)
        navigator?.showToast(StringProvider.getInstance().getString("Fail to compress video"))
    }

    /**
     * Clears all earlier content before compression starts, so the video is the only content.
     */
    fun startVideoProcessing() {
        clearAll()
        videoProcessing.set(true)
    }

    fun cancelCompression() {
        navigator?.cancelCompression()
    }

    /**
     * Resets the uri and both video flags, then tells the navigator to drop its video state.
     */
    fun clearVideo() {
        mediaUri = null
        videoProcessing.set(false)
        hasVideo.set(false)
        navigator?.onVideoCleared()
    }

    /**
     * Null keywords are sent as "". On failure an empty suggestion list is shown, so every query
     * still gets an answer.
     */
    fun loadHashtagSuggestions(queryToken: QueryToken) {
        compositeDisposable.add(
            dataManager.getHastagSuggestion(queryToken.keywords ?: "", null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    navigator?.showHashtagSuggestions(queryToken, toHashtagMentions(it.data ?: arrayListOf()))
                }, {
                    navigator?.showHashtagSuggestions(queryToken, arrayListOf())
                })
        )
    }

    /**
     * The search is limited to members of the selected group. With groupId 0 it searches with that
     * value as given.
     */
    fun loadUserSuggestions(queryToken: QueryToken) {
        dataManager.searchGroupMembers(groupId, queryToken.keywords ?: "", null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                navigator?.showUserSuggestions(queryToken, toUserMentions(it.data))
            }, {
                navigator?.showUserSuggestions(queryToken, arrayListOf())
            })
            ?.also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Copies only the ID, avatar secure URL and full name into one mention row per user, in the
     * same order.
     */
    private fun toUserMentions(users: List<UserDataModel>): ArrayList<ItemUserMentionViewModel> {
        val itemViewModels = ArrayList<ItemUserMentionViewModel>()

        for (user in users) {
            val itemUserMentionViewModel = ItemUserMentionViewModel()
            itemUserMentionViewModel.id.set(user.id)
            itemUserMentionViewModel.avatarUrl.set(user.profilePicture?.secureUrl)
            itemUserMentionViewModel.fullName.set(user.fullName)

            itemViewModels.add(itemUserMentionViewModel)
        }

        return itemViewModels
    }

    /**
     * Copies only the ID and title into one mention row per hashtag, in the same order.
     */
    private fun toHashtagMentions(hashtags: List<HashtagDataModel>): ArrayList<ItemHashtagMentionViewModel> {
        val itemViewModels = ArrayList<ItemHashtagMentionViewModel>()

        for (hashtag in hashtags) {
            val itemHashtagMentionViewModel = ItemHashtagMentionViewModel()
            itemHashtagMentionViewModel.id.set(hashtag.id)
            itemHashtagMentionViewModel.title.set(hashtag.title)

            itemViewModels.add(itemHashtagMentionViewModel)
        }

        return itemViewModels
    }

    /**
     * Builds the request from the current state and sends it. Both the upload callbacks and a
     * direct call lead here. Without a group it only reports that a group is required, and no
     * dialog is shown.
     */
    fun submitPost() {
        if (groupId == 0) {
            navigator?.showGroupRequired()
        } else {
            navigator?.showProgressDialog()
            navigator?.onSubmitStarted()

            // Edit mode sends only labels, tagged users and a caption with mentions. Group, admin
            // flag and media are left out.
            val postItemRequestModel = if (editMode.get()) {
                PostItemRequestModel().setLabelIds(labelIds)
                    .setTaggedUsers(toUserIds(taggedUsers))
                    .setEditAttributes(
                        ThoughtRequestModel()
                            .setMetaMentions(metaMentions)
                            .setCaption(caption.get())
                    )
            } else {
                PostItemRequestModel().setAdminPost(adminPost)
                    .setGroupId(groupId)
                    .setLabelIds(labelIds)
                    .setTaggedUsers(toUserIds(taggedUsers))
            }

            when {
                // The edit branch is checked first and adds nothing. After it, the first true flag
                // wins in this order: link, photo, multiple media, attachment, video, and a plain
                // thought otherwise.
                editMode.get() -> {
                }
                hasLinkPreview.get() -> {
                    // The preview's image size is always sent as 0 by 0.
                    postItemRequestModel.setLinkAttributes(
                        LinkRequestModel().setCaption(caption.get()).setUrlLink(linkUri.get())
                            .setUrlDesc(linkTitle.get()).setUrlDomain(linkDomain.get())
                            .setImageHeight(0)
                            .setImageWidth(0).setImageUrl(linkImageUrl.get()).setMetaMentions(metaMentions)
                    ).setPostType("link")
                }
                hasPhoto.get() -> {
                    postItemRequestModel.setMediaAttributes(
                        MediaRequestModel().setSecureUrl(mediaUrl).setWidth(photo?.width)
                            .setHeight(photo?.height).setCaption(caption.get()).setMetaMentions(metaMentions)
                    ).setPostType("media")
                }
                hasMultipleMedia.get() -> {
                    val mediaList = ArrayList<MediaRequestModel>()
                    // Bitmaps are read by the path index. With three signed URLs, for example,
                    // bitmaps 0 to 2 give their sizes.
                    for (i in multipleMediaPaths.indices) {
                        mediaList.add(
                            MediaRequestModel().setWidth(multipleMediaBitmaps[i].width)
                                .setHeight(multipleMediaBitmaps[i].height).setSecureUrl(multipleMediaPaths[i])
                        )
                    }
                    postItemRequestModel.setMultipleMediaAttributes(
                        MultipleMediaRequestModel().setCaption(caption.get())
                            .setResource(mediaList).setMetaMentions(metaMentions)
                    ).setPostType("multiple_media")
                }
                hasAttachment.get() -> {
                    val fileList = ArrayList<String>()
                    // When no upload set mediaUrl, the attachment post is sent with an empty file
                    // list.
                    if (mediaUrl != null) {
                        fileList.add(mediaUrl!!)
                    }

                    postItemRequestModel.setAttachmentAttributes(
                        AttachmentRequestModel().setCaption(caption.get())
                            .setFileUrl(fileList).setMetaMentions(metaMentions)
                    ).setPostType("attachment")
                }
                hasVideo.get() -> {
                    // Example: a height of 0 and width of 720 give 720 by 720. If both are 0, both
                    // stay 0, and a null dimension is left as it is.
                    if (videoHeight == 0) {
                        videoHeight = videoWidth
                    }

                    if (videoWidth == 0) {
                        videoWidth = videoHeight
                    }

                    // The thumbnail URL is the top-level jpg media item, and the mp4 video sits
                    // nested under it with the same size.
                    postItemRequestModel.setMediaAttributes(
                        MediaRequestModel().setSecureUrl(thumbnailUrl).setWidth(videoWidth)
                            .setHeight(videoHeight).setVideoAttributes(
                                VideoRequestModel().setFileExtension("mp4").setHeight(videoHeight)
                                    .setWidth(videoWidth).setSecureUrl(mediaUrl)
                            ).setFileExtension("jpg").setCaption(caption.get()).setMetaMentions(metaMentions)
                    ).setPostType("media")
                }
                else -> {
                    postItemRequestModel.setThoughtAttributes(
                        ThoughtRequestModel().setCaption(caption.get()).setMetaMentions(metaMentions)
                    ).setPostType("thought")
                }
            }

            // Both calls wrap the item in a PostRequestModel, and only the endpoint differs by
            // mode.
            val observable = if (editMode.get()) {
                dataManager.editPost(editPostId ?: -1, PostRequestModel().setPost(postItemRequestModel))
            } else {
                dataManager.createPost(PostRequestModel().setPost(postItemRequestModel))
            }

            compositeDisposable.add(
                observable.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        trackAnalytics()
                        navigator?.dismissProgressDialog()
                        if (editMode.get()) {
                            navigator?.onPostEdited()
                        } else {
                            navigator?.onPostCreated()
                        }
                    }, {
                        navigator?.dismissProgressDialog()
                        navigator?.onError(getErrorMessage(it))
                    })
            )
        }
    }

    /**
     * A photo is uploaded as a jpg image. Anything else is uploaded from filePath, with spaces in
     * its name turned into underscores: "my file.pdf" becomes "my_file.pdf". The returned URL goes
     * into mediaUrl and then submitPost runs.
     */
    fun uploadSingleMedia() {
        navigator?.showProgressDialog()
        when {
            hasPhoto.get() -> {
                photo?.let { uploadImage("jpg", "media-resources", it) }
            }
            else -> {
                filePath?.let {
                    uploadFile(
                        attachmentName.get()?.replace(" ",
                            "_"
                        ) ?: "", "attachment", it)
                }
            }
        }?.subscribeOn(schedulerProvider.io())
            ?.observeOn(schedulerProvider.ui())
            ?.subscribe({
                mediaUrl = it
                submitPost()
            }, {
                navigator?.onError(getErrorMessage(it))
                navigator?.dismissProgressDialog()
            })
            ?.also {
                compositeDisposable.add(it)
            }
            ?: navigator?.dismissProgressDialog()
    }

    /**
     * Makes one sign request entry and one JPEG body, at quality 50, per bitmap, in the same
     * order. This keeps signed entry i paired with bitmap i.
     */
    fun uploadMultipleMedia() {
        navigator?.showProgressDialog()

        val bodyList = ArrayList<AwsSignRequest>()
        val listRequestBody = ArrayList<RequestBody>()

        multipleMediaBitmaps.forEach {
            bodyList.add(AwsSignRequest("media-resources", "jpg"))

            val stream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.JPEG, 50, stream)

            val requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), stream.toByteArray())

            listRequestBody.add(requestFile)
        }

        val requestModel = AwsSignMultipleRequest(bodyList)

        compositeDisposable.add(
            dataManager.awsSignMultipleMedia(requestModel)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (it.data != null) {
                        val body = it.data

                        // The old paths are replaced by the signed secure URLs. submitPost later
                        // sends these URLs paired by index with the bitmaps.
                        multipleMediaPaths.clear()
                        body?.forEach {
                            multipleMediaPaths.add(it.secureUrl)
                        }

                        uploadMultipleMediaAws(body!!, listRequestBody)
                    } else {
                        navigator?.dismissProgressDialog()
                    }
                }, {
                    navigator?.onError(getErrorMessage(it))
                    navigator?.dismissProgressDialog()
                })
        )
    }

    /**
     * Uploads each body to its presigned URL and then submits. When the three list sizes differ,
     * it only closes the dialog. zip waits for every upload, and one failed upload fails the whole
     * step.
     */
    fun uploadMultipleMediaAws(body: List<AwsSignDataModel>, listRequestBody: List<RequestBody>) {
        if (multipleMediaBitmaps.size == body.size && listRequestBody.size == body.size) {
            val observableUploadImage = when {
                // Counts 2, 3 and 4 have their own branch. Every other count takes the last
                // branch, which reads entries 0 to 4.
                multipleMediaBitmaps.size == 2 -> Observable.zip(
                    dataManager.uploadAws(body[0].presignedUrl, listRequestBody[0]),
                    dataManager.uploadAws(body[1].presignedUrl, listRequestBody[1]),
                    BiFunction<Response<Void>, Response<Void>, ZipTwoEmptyResponse> { response, response1 ->
                        ZipTwoEmptyResponse(response, response1)
                    })
                multipleMediaBitmaps.size == 3 -> Observable.zip(
                    dataManager.uploadAws(body[0].presignedUrl, listRequestBody[0]),
                    dataManager.uploadAws(body[1].presignedUrl, listRequestBody[1]),
                    dataManager.uploadAws(body[2].presignedUrl, listRequestBody[2]),
                    Function3<Response<Void>, Response<Void>, Response<Void>, ZipThreeEmptyResponse> { response, response1, response2 ->
                        ZipThreeEmptyResponse(response, response1, response2)
                    })
                multipleMediaBitmaps.size == 4 -> Observable.zip(
                    dataManager.uploadAws(body[0].presignedUrl, listRequestBody[0]),
                    dataManager.uploadAws(body[1].presignedUrl, listRequestBody[1]),
                    dataManager.uploadAws(body[2].presignedUrl, listRequestBody[2]),
                    dataManager.uploadAws(body[3].presignedUrl, listRequestBody[3]),
                    Function4<Response<Void>, Response<Void>, Response<Void>, Response<Void>, ZipFourEmptyResponse> { response, response1, response2, response3 ->
                        ZipFourEmptyResponse(response, response1, response2, response3)
                    })
                else -> Observable.zip(
                    dataManager.uploadAws(body[0].presignedUrl, listRequestBody[0]),
                    dataManager.uploadAws(body[1].presignedUrl, listRequestBody[1]),
                    dataManager.uploadAws(body[2].presignedUrl, listRequestBody[2]),
                    dataManager.uploadAws(body[3].presignedUrl, listRequestBody[3]),
                    dataManager.uploadAws(body[4].presignedUrl, listRequestBody[4]),
                    Function5<Response<Void>, Response<Void>, Response<Void>, Response<Void>, Response<Void>, ZipFiveEmptyResponse> { response, response1, response2, response3, response4 ->
                        ZipFiveEmptyResponse(response, response1, response2, response3, response4)
                    })
            }

            compositeDisposable.add(
                observableUploadImage
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        submitPost()
                    }, {
                        navigator?.onError(getErrorMessage(it))
                        navigator?.dismissProgressDialog()
                    })
            )
        } else {
            navigator?.dismissProgressDialog()
        }
    }

    /**
     * Sends the media uri together with the photo bitmap. The returned video and thumbnail secure
     * URLs are stored for the video branch of submitPost.
     */
    fun uploadVideo() {
        navigator?.showProgressDialog()

        uploadVideoFile("mp4", "video", mediaUri, photo)
            .subscribeOn(schedulerProvider.io())
            ?.observeOn(schedulerProvider.ui())
            ?.subscribe({
                mediaUrl = it.video?.secureUrl
                thumbnailUrl = it.thumbnail?.secureUrl
                submitPost()
            }, {
                navigator?.onError(getErrorMessage(it))
                navigator?.dismissProgressDialog()
            })
            ?.also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Multiple media and attachments are reported as "none", because only the photo and video
     * flags are checked. The group, hashtag, tag and mention values are read as they are at
     * success time.
     */
    private fun trackAnalytics() {
        AnalyticProvider.trackPostCreated(
            adminPost,
            when {
                hasPhoto.get() -> "photo"
                hasVideo.get() -> "video"
                else -> "none"
            },
            hasLinkPreview.get(),
            false,
            groupName,
            groupSlug,
            commentEnabled,
            selectedHashtags,
            taggedUsers.isNotEmpty(),
            metaMentions.isNotEmpty())
    }
}
