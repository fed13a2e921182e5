/*
 * Runs the screen for composing a new feed post or editing an existing one, and acts as the
 * navigator for `PostComposerViewModel`. `onCreate` copies the launch extras from `createIntent`
 * into the view model and wires up the caption editor, dialogs, adapters and image picker. After
 * that, control goes both ways: user actions go to the view model, and the view model calls back
 * (`showLabels`, `showMultipleMedia`, `showUserSuggestions`, `onPostCreated` and others) to update
 * the views. Typing `@` or `#` in the caption starts a suggestion load, and a picked suggestion is
 * inserted as a mention span. Media arrives through `ImagePicker` and `VideoCompressor` callbacks
 * or as image paths, and `submitPost` picks one upload path from the view model's media flags.
 */
package co.norrilin.android.v2.ui.feed.composer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager.widget.ViewPager

import co.norrilin.android.BR
import co.norrilin.android.ImagePicker
import co.norrilin.android.R
import co.norrilin.android.databinding.ActivityPostComposerV2Binding
import co.norrilin.android.databinding.DialogAddLinkBinding
import co.norrilin.android.databinding.V2ItemLabelBinding
import co.norrilin.android.model.datamodel.LabelDataModel
import co.norrilin.android.model.datamodel.MetaMentionDataModel
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.ui.feed.GeneralFeedActivity
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.ui.group.SelectGroupMemberForSurveyActivity
import co.norrilin.android.ui.selection.EmployeeSelected
import co.norrilin.android.util.ColorUtil
import co.norrilin.android.util.VideoCompressor
import co.norrilin.android.v2.data.event.SelectUserEvent
import co.norrilin.android.v2.data.item.GroupItem
import co.norrilin.android.v2.ui.ItemLabelV2ViewModel
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerPagerAdapter
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity
import co.norrilin.android.v2.ui.group.SelectGroupV2Activity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.util.MentionUtil
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.ViewUtils

import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlin.math.min

import me.relex.circleindicator.CircleIndicator

class PostComposerV2Activity : BaseActivity<ActivityPostComposerV2Binding, PostComposerViewModel>(),
        ImagePicker.Callback,
        ImagePicker.FileCallback,
        ImagePicker.VideoCallback,
        HashtagMentionAdapter.Callback,
        PostComposerNavigator,
        UserMentionAdapter.Callback,
        SuggestionsVisibilityManager,
        QueryTokenReceiver {

    /**
     * Records whether the latest explicit query began with `@` (true) or `#` (false).
     * `showSuggestions` and `displaySuggestions` read it later to choose between the user adapter
     * and the hashtag adapter.
     */
    private var isUserMention = false
    // A large height difference between the window and the content means the soft keyboard is shown
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val heightDiff = viewDataBinding.root.rootView.height - viewDataBinding.root.height
        if (heightDiff > 252)  viewModel.previewLoading.set(true) else viewModel.previewLoading.set(false)
    }

    @Inject
    override lateinit var viewModel: PostComposerViewModel
    override val bindingVariableId: Int
        get() = BR.viewModel
    override val layoutId: Int
        get() = co.norrilin.culture.pegadaian.R.layout.activity_post_composer_v2
    /**
     * Called by the view model when a post needs a group. It opens the group selection screen,
     * passing the same argument that `onCreate` uses when no group id was supplied.
     */
    override fun showGroupRequired() {
        startActivity(SelectGroupV2Activity.createIntent(this, 1))
    }

    /**
     * Assigned only in `setupImageSlider`, so `onImageDeleted` may run only after
     * `showMultipleMedia` has shown the slider at least once.
     */
    private lateinit var adapterPicker: MultipleMediaPickerPagerAdapter
    @Inject
    lateinit var userMentionAdapter: UserMentionAdapter
    @Inject
    lateinit var hashtagMentionAdapter: HashtagMentionAdapter

    private lateinit var imagePicker: ImagePicker
    private lateinit var videoCompressor: VideoCompressor

    private lateinit var permissionDialog: AlertDialog
    private lateinit var permissionCameraDialog: AlertDialog
    private lateinit var addLinkDialog: AlertDialog
    /**
     * Image paths passed in through the `image_path` extra. `onImageDeleted` hands this list back
     * to the view model again.
     */
    private lateinit var multipleImagePath: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)

        // Because the threshold is `Int.MAX_VALUE`, plain words never become queries. Only words
        // starting with `@` or `#` do, and a comma, space or newline ends the token.
        findViewById<MentionsEditText>(R.id.post).setTokenizer(WordTokenizer(WordTokenizerConfig.Builder()
                .setThreshold(Int.MAX_VALUE)
                .setExplicitChars("@#")
                .setWordBreakChars(", \n")
                .build()))
        findViewById<MentionsEditText>(R.id.post).setQueryTokenReceiver(this)
        findViewById<MentionsEditText>(R.id.post).setSuggestionsVisibilityManager(this)

        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // Each key read here matches one written by `createIntent`. An `editPostId` of -1
                // and a `groupId` of 0 are the defaults when a key is absent.
                viewModel.editPostId = extras.getInt("post_id", -1)
                viewModel.groupId = extras.getInt("group_id", 0)
                viewModel.groupName = extras.getString("group_name", "")
                viewModel.groupSlug = extras.getString("group_type", "")
                // Label ids are replaced only when the extra is present, so otherwise the view
                // model keeps its own initial list.
                val labels = extras.getIntegerArrayList("label_id")
                if (labels != null) {
                    viewModel.labelIds = labels
                }
                // The single `label_name` string becomes a one-element hashtag list. It becomes an
                // empty list when the extra is missing or empty.
                viewModel.selectedHashtags = ArrayList(listOfNotNull(extras.getString("label_name")?.takeIf { it.isNotEmpty() }))
                viewModel.groupSlug = extras.getString("group_type", "")
                // The anonymous flag travels under `is_select_photo`, the key `createIntent` uses
                // for `isAnonymousPost`.
                viewModel.anonymous = extras.getBoolean("is_select_photo", false)
                viewModel.adminPost = extras.getBoolean("is_admin", false)
                viewModel.editMode.set(extras.getBoolean("is_edit", false))
                viewModel.commentEnabled = extras.getBoolean("is_inside_group", false)
                // `createIntent` always writes this extra (an empty list by default), so the
                // non-null assertion holds for intents built there. Any other intent without it
                // throws.
                multipleImagePath = extras.getStringArrayList("image_path")!!

                // A launch with no group id immediately opens group selection on top of the
                // composer.
                if (extras.getInt("group_id", 0) == 0) {
                    startActivity(SelectGroupV2Activity.createIntent(this, 1))
                }

            }
        }
        // This runs after the extras have been copied into the view model.
        viewModel.updateAllowedPostTypes()
        videoCompressor = VideoCompressor.getInstance(this)
        // A video URI passed at launch is compressed right away. This activity receives the
        // `VideoCompressor` callbacks (`onVideoLoaded`, `onTranscodeProgress`,
        // `onVideoThumbnail`).
        if(intent.getParcelableExtra<Parcelable>("video_intent") != null) {
            videoCompressor.setVideoCallback(this)
            videoCompressor.processVideo(intent.getParcelableExtra<Parcelable>("video_intent") as Uri)
        }
        if(multipleImagePath.isNotEmpty()) {
            viewModel.handleSelectedMedia(multipleImagePath)
        }
        // `ready` is false in edit mode and when the organisation name equals `exampleorg`.
        // Otherwise it is true.
        viewModel.ready.set(!viewModel.editMode.get() && PrefShareUtil.getOrgName() != "exampleorg")
        // Edit mode needs the `caption`, `mentioned_user` and `selected_tagger_user` extras, which
        // `createIntent` always writes. The caption is then rebuilt with its mention spans by
        // `applyMentionSpans`.
        if(viewModel.editMode.get()) {
            val caption = intent.getStringExtra("caption")
            val userMentioned: ArrayList<MetaMentionDataModel> = intent.getParcelableArrayListExtra<MetaMentionDataModel>(
                "mentioned_user")!!
            viewModel.taggedUsers = intent.getParcelableArrayListExtra<UserDataModel>("selected_tagger_user")!!
            viewModel.updateTaggedUsersText(viewModel.taggedUsers)
            viewModel.metaMentions = MentionUtil.getMetaMentions(findViewById<MentionsEditText>(R.id.post))
            applyMentionSpans(userMentioned, caption!!)
        }
        // `commentEnabled` comes from `is_inside_group` (`isGroup` in `createIntent`). When it is
        // set, the toolbar shows the group name.
        if (viewModel.commentEnabled) {
            updateGroupName(viewModel.groupName)
        }
        createPermissionDialog()
        createCameraPermissionDialog()
        createAddLinkDialog()
        addTextWatcher()

        tintEditText(viewDataBinding.post)

        // The second flag is true only for an admin post whose group id is -1.
        viewModel.loadLabels(viewModel.adminPost, viewModel.adminPost && viewModel.groupId == -1)

        userMentionAdapter.setCallback(this)
        hashtagMentionAdapter.setCallback(this)

        // The listener runs on every layout pass and toggles `previewLoading` based on the
        // window-versus-content height difference.
        viewDataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        imagePicker = ImagePicker.forActivity(this)
        // Restores picker state saved by `onSaveInstanceState`, so a capture or pick that was in
        // progress survives the activity being recreated.
        imagePicker.init(savedInstanceState)
        imagePicker.setCallback(this)
        findViewById<RecyclerView>(R.id.listSuggestion).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    private fun addTextWatcher() {
        // Keeps `viewModel.caption` equal to the editor text after every change, including changes
        // made by mention insertion.
        viewDataBinding.post.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                viewModel.caption.set(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker.saveState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The image picker gets the first chance at each result. Only results it does not consume
        // reach the tag-person branch and the superclass.
        if (imagePicker.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        // Selected employees come back as parcelables and are turned into `UserDataModel`s. Their
        // string ids go through `toInt`, so a non-numeric id throws. The list is then passed to
        // the view model as a `SelectUserEvent`.
        if (requestCode == REQUEST_TAG_PERSON && resultCode == Activity.RESULT_OK) {
            viewModel.onEvent(SelectUserEvent(ArrayList(EmployeeSelected.fromParcelables(data?.getParcelableArrayExtra("selectedEmployees"))
                    .map { UserDataModel(it.id.toInt(), it.name) })))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun updateGroupName(groupName: String) {
        setUpToolbar(stringProvider.getString("Post"), true, groupName)
    }

    fun tintEditText(editText: EditText) {
        ColorUtil.applyPrimaryColor(editText)
    }

    /**
     * Builds a fresh back stack after a post is created: `MainActivity` at the bottom, then the
     * general feed when `groupId` is -1, or the group detail for that id otherwise. Pressing Back
     * from the feed therefore returns to `MainActivity`.
     */
    override fun onPostCreated() {
        val groupId = viewModel.groupId
        val stackBuilder = TaskStackBuilder.create(this)

        val mainActivityIntent = MainActivity.newIntent(this)
        val groupDetailOrGeneralIntent: Intent
        if (groupId == -1) {
            groupDetailOrGeneralIntent = Intent(this, GeneralFeedActivity::class.java)
        } else {
            groupDetailOrGeneralIntent = Intent(this, GroupDetailActivity::class.java)
            groupDetailOrGeneralIntent.putExtra("EXTRA_GROUP_ID", groupId)
        }
        stackBuilder.addNextIntent(mainActivityIntent)
        stackBuilder.addNextIntent(groupDetailOrGeneralIntent)
        stackBuilder.startActivities()
    }

    /**
     * An edit returns `RESULT_OK` to the caller that started this screen and closes it.
     */
    override fun onPostEdited() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    @SuppressLint("Range")
    override fun showLabels(labels: ArrayList<LabelDataModel>) {
        findViewById<LinearLayout>(R.id.label_container).removeAllViews()
        for (label in labels) {
            val itemLabelBinding = DataBindingUtil.inflate<V2ItemLabelBinding>(
                    LayoutInflater.from(this),
                    co.norrilin.culture.pegadaian.R.layout.v2_item_label,
                    findViewById<LinearLayout>(R.id.label_container),
                    false)
            val model = ItemLabelV2ViewModel()
            model.title.set(label.title)

            // A label counts as an announcement when its type equals the localized string for
            // `announcement`.
            model.isAnnouncement.set(label.labelType == stringProvider.getString("Announcement".lowercase()))
            itemLabelBinding.setViewModel(model)
            // Each chip is 28dp high with an 8dp gap on its right.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(28))
            params.setMargins(0, 0, ViewUtils.dpToPx(8), 0)
            itemLabelBinding.labelContainer.setLayoutParams(params)

            val copy = viewModel.labelIds
            if (copy != null && copy.contains(label.id)) {
                ColorUtil.setBackgroundTint(itemLabelBinding.labelContainer, Color.parseColor(label.colorCode))
                updateLabelIcon(itemLabelBinding, true)
            } else {
                ColorUtil.setBackgroundTint(itemLabelBinding.labelContainer,
                        ContextCompat.getColor(this, co.norrilin.culture.pegadaian.R.color.silver))
                updateLabelIcon(itemLabelBinding, false)
            }


            itemLabelBinding.labelContainer.setOnClickListener {
                // The chip is deselected only when the id is already in a non-empty `labelIds`
                // list. A null or empty list always takes the select branch.
                if (viewModel.labelIds != null && !viewModel.labelIds?.isEmpty()!! && viewModel.labelIds!!.contains(label.id)) {
                    ColorUtil.setBackgroundTint(itemLabelBinding.labelContainer,
                            ContextCompat.getColor(this, co.norrilin.culture.pegadaian.R.color.silver))
                    removeLabelFromModel(label)
                    updateLabelIcon(itemLabelBinding, false)
                } else {
                    ColorUtil.setBackgroundTint(itemLabelBinding.labelContainer, Color.parseColor(label.colorCode))
                    addLabelToModel(label)
                    updateLabelIcon(itemLabelBinding, true)
                }
            }

            findViewById<LinearLayout>(R.id.label_container).addView(itemLabelBinding.root)
        }
    }

    /**
     * Each call adds one id and one title. The chip click only adds when the id is absent, so ids
     * are not duplicated through clicks. If either list is null, that list is silently skipped.
     */
    private fun addLabelToModel(label: LabelDataModel) {
        viewModel.labelIds?.add(label.id)
        viewModel.selectedHashtags?.add(label.title)
    }

    /**
     * `remove` deletes only the first matching id and title.
     */
    private fun removeLabelFromModel(label: LabelDataModel) {
        viewModel.labelIds?.remove(label.id)
        viewModel.selectedHashtags?.remove(label.title)
    }

    /**
     * Announcement icons are built as vector drawables with the activity theme, so theme
     * attributes inside the vectors resolve.
     */
    private fun updateLabelIcon(binding: V2ItemLabelBinding, selected: Boolean) {
        val drawableRes = if (selected) co.norrilin.culture.pegadaian.R.drawable.ic_announcement_active
                else co.norrilin.culture.pegadaian.R.drawable.ic_announcement_inactive
        val drawable = VectorDrawableCompat.create(resources, drawableRes, this.theme)
        binding.labelIcon.setImageDrawable(drawable)
    }

    companion object {
        private const val REQUEST_TAG_PERSON = 1

        /**
         * Builds the launch intent that `onCreate` reads back, one extra per parameter and under
         * the same keys. The list parameters default to empty lists so the edit-mode and
         * `image_path` reads always find a value. `videoUri` has no default and must be passed,
         * even as null.
         */
        fun createIntent(
                context: Context,
                editPostId: Int?,
                groupId: Int?,
                groupName: String?,
                groupSlug: String?,
                labels: ArrayList<Int>?,
                selectedHashtags: String?,
                isAnonymousPost: Boolean = false,
                isAdminPost: Boolean = false,
                editAnnouncement: Boolean = false,
                isGroup: Boolean = false,
                caption: String = "",
                selectedTaggedUsers: ArrayList<UserDataModel> = arrayListOf(),
                mentionUser: ArrayList<MetaMentionDataModel> = arrayListOf(),
                imagePath: ArrayList<String> = arrayListOf(),
                videoUri: Uri?
        ): Intent {
            val intent = Intent(context, PostComposerV2Activity::class.java)
            intent.putExtra("post_id", editPostId)
            intent.putExtra("group_id", groupId)
            intent.putExtra("group_name", groupName)
            intent.putExtra("group_type", groupSlug)
            intent.putExtra("label_id", labels)
            intent.putExtra("label_name", selectedHashtags)
            intent.putExtra("is_select_photo", isAnonymousPost)
            intent.putExtra("is_admin", isAdminPost)
            intent.putExtra("is_edit", editAnnouncement)
            intent.putExtra("is_inside_group", isGroup)
            intent.putExtra("caption", caption)
            intent.putExtra("selected_tagger_user", selectedTaggedUsers)
            intent.putExtra("mentioned_user", mentionUser)
            intent.putExtra("image_path", imagePath)
            intent.putExtra("video_intent", videoUri)
            return intent
        }
    }

    /**
     * Opens member selection for the current group with the already tagged users preselected. The
     * answer returns to `onActivityResult` under `REQUEST_TAG_PERSON`.
     */
    override fun openTagPerson() {
        val groupId = viewModel.groupId
        startActivityForResult(SelectGroupMemberForSurveyActivity.createIntent(this, groupId, toEmployeeSelectedArray(viewModel.taggedUsers)),
                REQUEST_TAG_PERSON)
    }

    /**
     * Converts each tagged user into an `EmployeeSelected`, with the id as a string, the picture's
     * secure URL when present, and the current time as the timestamp.
     */
    private fun toEmployeeSelectedArray(users: ArrayList<UserDataModel>): Array<EmployeeSelected> {
        return users.map {
            EmployeeSelected(
                    it.id.toString(),
                    it.fullName,
                    it.jobTitle,
                    it.profilePicture?.secureUrl,
                    System.currentTimeMillis()
            )
        }.toTypedArray()
    }


    /**
     * Clears any previous media first, so a new image replaces whatever was attached before. The
     * bitmap is decoded from the content resolver and stored with its URI, while Picasso loads the
     * same URI into the preview. `position` is not used.
     */
    override fun onImageSelected(imageUri: Uri?, position: Int) {
        viewModel.clearAll()
        var bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
        viewModel.setPhotoMedia(bitmap, imageUri)
        Picasso.get().load(imageUri).into(viewDataBinding.image)
    }

    /**
     * A camera photo goes through the same path as a picked image.
     */
    override fun onPictureTaken(imageUri: Uri) {
        onImageSelected(imageUri, 0)
    }

    override fun showPhoto(uri: Uri) {
        Picasso.get().load(uri).into(viewDataBinding.image)
    }

    /**
     * The offscreen page limit equals the number of paths, so every page stays created. The
     * adapter also listens for page changes, and the indicator observes the adapter's data so its
     * dots follow removals.
     */
    private fun setupImageSlider(paths: ArrayList<String>) {
        adapterPicker = MultipleMediaPickerPagerAdapter(paths, false)
        findViewById<ViewPager>(R.id.vpSlider).offscreenPageLimit = paths.size
        findViewById<ViewPager>(R.id.vpSlider).setAdapter(adapterPicker)
        findViewById<ViewPager>(R.id.vpSlider).addOnPageChangeListener(adapterPicker)
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.vpSlider))
        adapterPicker.registerDataSetObserver(findViewById<CircleIndicator>(R.id.indicator).getDataSetObserver())
    }

    override fun showMultipleMedia(paths: ArrayList<String>) {
        setupImageSlider(paths)
    }

    /**
     * When the index returned by `removeItem` equals the item count before removal, it is stepped
     * back by one to stay in range. For example, with 3 items and a return value of 3, the pager
     * moves to page 2. The pager and indicator are then rebound, and the view model gets
     * `multipleImagePath` again.
     */
    fun onImageDeleted() {
        val totalItem = adapterPicker.count
        var viewPagerCurrentItem = adapterPicker.removeItem(findViewById<ViewPager>(R.id.vpSlider).currentItem)
        if (viewPagerCurrentItem == totalItem) {
            viewPagerCurrentItem -= 1
        }
        findViewById<ViewPager>(R.id.vpSlider).setCurrentItem(viewPagerCurrentItem)
        findViewById<ViewPager>(R.id.vpSlider).setAdapter(adapterPicker)
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.vpSlider))
        viewModel.handleSelectedMedia(multipleImagePath)
    }

    override fun onAttachmentSelected() {
        pickImageWithPermissions()
    }

    private fun pickImageWithPermissions() {
        // `checkSelfPermission` returns 0 when granted and -1 when denied, so the sum is 0 only
        // when both storage permissions are granted. For example, -1 + 0 = -1 and leads to the
        // request branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // If the system says a rationale is due for either permission, the explanation dialog
            // is shown first. Otherwise permissions are requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                showPermissionDialog()

            } else {

                requestMediaPermissions()
            }
        } else {

            imagePicker.pickFile(0)
        }
    }

    /**
     * Requests storage and camera together under request code 1000.
     */
    private fun requestMediaPermissions() {
        ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                1000)
    }

    /**
     * The `isShowing` check keeps repeated calls from stacking the same dialog.
     */
    private fun showPermissionDialog() {
        if (!permissionDialog.isShowing) {
            permissionDialog.show()
        }
    }

    /**
     * Built once in `onCreate`. Pressing OK issues the same request as `requestMediaPermissions`.
     */
    private fun createPermissionDialog() {
        permissionDialog = ViewUtils.createDialog(this,
                "",
                stringProvider.getString("Media permissions are needed write and read to storage"),
                false,
                stringProvider.getString("Ok"),
                Runnable {
                    requestMediaPermissions()
                },
                stringProvider.getString("Cancel"),
                null)
    }

    /**
     * A picked file is handed to the view model together with this activity as context.
     */
    override fun onFileSelected(fileUri: Uri?, requestCode: Int) {
        viewModel.setAttachment(this, fileUri)
    }

    /**
     * Suggestion visibility is stored in the view model's `uploading` flag. `displaySuggestions`
     * sets the flag and this method reads it back.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return viewModel.uploading.get()
    }

    /**
     * The list grows by 56dp per row up to three rows. For example, 5 suggestions give 56 × 3 =
     * 168dp, and 2 suggestions give 112dp. Hiding sets the height to 0. The row count comes from
     * whichever adapter `isUserMention` selects.
     */
    override fun displaySuggestions(visible: Boolean) {
        val lp = findViewById<RecyclerView>(R.id.listSuggestion).getLayoutParams()
        findViewById<RecyclerView>(R.id.listSuggestion).setLayoutParams(lp)
        findViewById<RecyclerView>(R.id.listSuggestion).requestLayout()
        if (visible) {
            viewModel.uploading.set(true)
            val adapterSize = if (isUserMention) userMentionAdapter.itemCount else hashtagMentionAdapter.itemCount
            lp.height = ViewUtils.dpToPx(56 * min(3, adapterSize))
        } else {
            viewModel.uploading.set(visible)
            lp.height = ViewUtils.dpToPx(0)
        }
    }

    /**
     * Opens the add-link dialog only if it is not already showing.
     */
    override fun openAttachmentPicker() {
        if (!addLinkDialog.isShowing) {
            addLinkDialog.show()
        }
    }

    override fun dismissAttachmentPicker() {
        addLinkDialog.dismiss()
    }

    override fun showInvalidUrl(message: Int) {
        showToastResource(message)
    }

    /**
     * The view model's `showSubmitError` callback opens the multi-media picker through the
     * permission check in `launchMediaPicker`.
     */
    override fun showSubmitError() {
        launchMediaPicker()
    }

    private fun launchMediaPicker() {

        // Same sum check as `pickImageWithPermissions`, but all three permissions (two storage
        // plus camera) must be granted for the sum to be 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                showCameraPermissionDialog()
            } else {

                requestMediaAndCameraPermissions()
            }
        } else {
            // Once every permission is granted, the multi-media picker opens for the current group
            // with the admin flag passed through.
            startActivity(MultipleMediaPickerV2Activity.createIntent(this, GroupItem(viewModel.groupId, viewModel.groupName, viewModel.groupSlug), viewModel.adminPost, true))
        }
    }

    /**
     * Requests the same three permissions as `requestMediaPermissions`, but under code 2000.
     */
    private fun requestMediaAndCameraPermissions() {
        ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                2000)
    }

    private fun showCameraPermissionDialog() {
        if (!permissionCameraDialog.isShowing) {
            permissionCameraDialog.show()
        }
    }

    /**
     * Built once in `onCreate`. Pressing OK calls `requestMediaPermissions`.
     */
    private fun createCameraPermissionDialog() {
        permissionCameraDialog = ViewUtils.createDialog(this,
                "",
                stringProvider.getString("Camera permissions are needed to take picture"),
                false,
                stringProvider.getString("Ok"),
                Runnable {
                    requestMediaPermissions()

                },
                stringProvider.getString("Cancel"),
                null)
    }

    private fun createAddLinkDialog() {
        val binding = DataBindingUtil.inflate<DialogAddLinkBinding>(LayoutInflater.from(this),
                co.norrilin.culture.pegadaian.R.layout.dialog_add_link, null, false)
        var viewModel = ItemAddLinkViewModel()
        binding.setViewModel(viewModel)
        tintEditText(binding.link)
        addLinkDialog = ViewUtils.createCustomViewDialog(this,
                binding.root,
                "",
                false,
                stringProvider.getString("Ok"),
                Runnable { this@PostComposerV2Activity.viewModel.previewUrl(viewModel.link.get() ?: "") },
                stringProvider.getString("Cancel"),
                null)
    }

    /**
     *
     * Video Handler
     *
     **/

    override fun onVideoTaken(video: Uri) {
        // The callback is set again before every video so the compressor reports back to this
        // activity instance.
        videoCompressor.setVideoCallback(this)
        if (video != null) {
            videoCompressor.processVideo(video)
        }
    }

    override fun onVideoStart() {
        showProgressDialog()
    }

    override fun onVideoProcessingStarted() {
        showProgressDialog()
    }

    override fun onVideoReady() {
        dismissProgressDialog()
    }

    override fun onVideoDone() {
        dismissProgressDialog()
    }

    /**
     * A newly loaded video starts processing in the view model and resets the progress bar to 0.
     */
    override fun onVideoLoaded() {
        viewModel.startVideoProcessing()
        findViewById<ProgressBar>(R.id.progressCompress).progress = 0
    }

    override fun onVideoError() {
        dismissProgressDialog()
        viewModel.onVideoProcessingError()
    }

    override fun onTranscodeProgress(progress: Float) {
        // Fractional progress is truncated, for example 42.9 shows as 42.
        findViewById<ProgressBar>(R.id.progressCompress).progress = progress.toInt()
    }

    /**
     * `cancelCompression` is the view model's request to stop the compressor mid-transcode.
     */
    override fun cancelCompression() {
        videoCompressor.cancel()
    }

    /**
     * A thumbnail is accepted only while `videoProcessing` is true. Clearing the flag first means
     * any later thumbnail is ignored until the flag is set again. The URI, bitmap and size are
     * stored before the video view is bound to the URI.
     */
    override fun onVideoThumbnail(intent: Uri?, timeStamp: Int, videoHeight: Int, videoWidth: Int, bitmap: Bitmap?) {
        if(viewModel.videoProcessing.get()) {
            viewModel.videoProcessing.set(false)
            viewModel.mediaUri = intent
            viewModel.photo = bitmap
            viewModel.videoHeight = videoHeight
            viewModel.videoWidth = videoWidth
            showVideo()
        }
    }

    private fun showVideo() {
        val mediaController = MediaController(this)
        mediaController.setAnchorView(findViewById<VideoView>(R.id.video_view))

        findViewById<VideoView>(R.id.video_view).setMediaController(mediaController)
        // Returning true marks playback errors as handled, so `VideoView` does not show its
        // default error dialog.
        findViewById<VideoView>(R.id.video_view).setOnErrorListener{_, _, _ -> true}
        findViewById<VideoView>(R.id.video_view).setVideoURI(viewModel.mediaUri)
        viewModel.hasVideo.set(true)
    }

    /**
     * Stops playback and unbinds the URI, so the view no longer holds the removed video.
     */
    override fun onVideoCleared() {
        findViewById<VideoView>(R.id.video_view).stopPlayback()
        findViewById<VideoView>(R.id.video_view).setVideoURI(null)
    }

    /**
     * Every call returns the single bucket `mention`, which is the same name `showSuggestions`
     * receives. Only explicit tokens start a load: `@` loads users and `#` loads hashtags. Each
     * first records the kind in `isUserMention`, and the results come back through
     * `showUserSuggestions` or `showHashtagSuggestions`.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets: MutableList<String> = ArrayList()
        buckets.add("mention")
            if (queryToken.isExplicit) {
                if (queryToken.explicitChar.toString() == "@") {
                    isUserMention = true
                    viewModel!!.loadUserSuggestions(queryToken)
                } else  if (queryToken.explicitChar.toString() == "#") {
                    isUserMention = false
                    viewModel!!.loadHashtagSuggestions(queryToken)
                }

            }
        return buckets
    }

    override fun showUserSuggestions(queryToken: QueryToken, suggestions: ArrayList<ItemUserMentionViewModel>) {
        showSuggestions(SuggestionsResult(queryToken, suggestions), "mention")
    }

    override fun showHashtagSuggestions(queryToken: QueryToken, suggestions: ArrayList<ItemHashtagMentionViewModel>) {
        showSuggestions(SuggestionsResult(queryToken, suggestions), "mention")
    }

    /**
     * The suggestion list is cast to the item type of the adapter that `isUserMention` selects.
     * This holds only when the flag still matches the kind of query that produced these results.
     * An empty result hides the list.
     */
    fun showSuggestions(suggestions: SuggestionsResult, bucket: String) {
        val shown = suggestions.suggestions
        if (isUserMention) {
            userMentionAdapter!!.setItems(shown as MutableList<ItemUserMentionViewModel>)
            findViewById<RecyclerView>(R.id.listSuggestion).setAdapter(userMentionAdapter)
        } else {
            hashtagMentionAdapter!!.setItems(shown as MutableList<ItemHashtagMentionViewModel>)
            findViewById<RecyclerView>(R.id.listSuggestion).setAdapter(hashtagMentionAdapter)
        }
        this.displaySuggestions(shown.size > 0)
    }

    /**
     * The span colour is set to black before inserting, so this user mention is drawn black.
     * Hashtag mentions below use the primary colour instead. Afterwards the caption is synced and
     * focus returns to the editor so typing can continue.
     */
    override fun onUserMentionSelected(position: Int) {
        findViewById<MentionsEditText>(R.id.post).setMentionSpanConfig(MentionSpanConfig.Builder()
                .setMentionTextColor(Color.BLACK)
                .build())
        findViewById<MentionsEditText>(R.id.post).insertMention(userMentionAdapter!!.getItem(position) as Mentionable)
        viewModel!!.caption.set(findViewById<MentionsEditText>(R.id.post).getText().toString())
        findViewById<MentionsEditText>(R.id.post).requestFocus()
    }

    override fun onHashtagMentionSelected(position: Int) {
        findViewById<MentionsEditText>(R.id.post).setMentionSpanConfig(MentionSpanConfig.Builder()
                .setMentionTextColor(ColorUtil.getPrimaryColor())
                .build())
        findViewById<MentionsEditText>(R.id.post).insertMention(hashtagMentionAdapter!!.getItem(position) as Mentionable)
        viewModel!!.caption.set(findViewById<MentionsEditText>(R.id.post).getText().toString())
        findViewById<MentionsEditText>(R.id.post).requestFocus()
    }

    /**
     * Mention positions are read from the editor's current spans just before submission, so they
     * reflect the final text.
     */
    override fun onSubmitStarted() {
        viewModel.metaMentions = MentionUtil.getMetaMentions(findViewById(R.id.post))
    }

    /**
     * Rebuilds an edited caption by appending the plain text between mentions and inserting each
     * mention as a span whose name is cut from the caption. Mentions must be sorted by
     * `startIndex`, must not overlap, and must lie inside the caption, or `substring` throws. For
     * example, "Hi Ann and Bob" with mentions (3,3) and (11,3) appends "Hi ", inserts Ann, appends
     * " and ", inserts Bob, and then appends "" from index 14.
     */
    private fun applyMentionSpans(user: ArrayList<MetaMentionDataModel>, caption: String) {
        if (user.size > 0) {
            for (i in user.indices) {
                val arrayInstage = user[i]
                val itemUserMentionViewModel = ItemUserMentionViewModel()
                itemUserMentionViewModel.id.set(arrayInstage.userId)
                itemUserMentionViewModel.fullName.set(caption.substring(arrayInstage.startIndex, arrayInstage.startIndex + arrayInstage.length))
                val editTextForSetting = findViewById<MentionsEditText>(R.id.post)
                val editableText = editTextForSetting.text
                // A mention at index 0 has no text before it, so the prefix step is skipped.
                if(user[i].startIndex != 0) {

                    var startIndex = 0
                    if(i != 0)
                        // For later mentions, the prefix starts where the previous mention ended
                        // (`startIndex + length`).
                        startIndex = user[i - 1].startIndex + user[i - 1].length

                    editableText.append(caption.substring(startIndex, user[i].startIndex))
                    findViewById<MentionsEditText>(R.id.post).setText(editableText)
                    // The cursor moves to the end so the next mention is inserted after the text
                    // just appended.
                    findViewById<MentionsEditText>(R.id.post).setSelection(findViewById<MentionsEditText>(R.id.post).text.length)
                }
                findViewById<MentionsEditText>(R.id.post).setMentionSpanConfig(MentionSpanConfig.Builder().setMentionTextColor(Color.BLACK).build())
                findViewById<MentionsEditText>(R.id.post).insertMentionWithoutToken(itemUserMentionViewModel as Mentionable)
            }
            // After the loop, whatever follows the last mention is appended.
            val editable = findViewById<MentionsEditText>(R.id.post).text
            editable.append(caption.substring(user[user.size - 1].startIndex + user[user.size - 1].length))
            findViewById<MentionsEditText>(R.id.post).setText(editable)
        }else {
            findViewById<MentionsEditText>(R.id.post).setText(caption)
        }

        viewModel.caption.set(findViewById<MentionsEditText>(R.id.post).text.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(co.norrilin.culture.pegadaian.R.menu.menu_textview, menu)
        // The menu item's action view is a `TextView` labelled `Done` in the primary colour, and
        // tapping it submits the post.
        val actionView = menu?.findItem(R.id.action_textview)?.actionView as TextView

        actionView.text = stringProvider.getString("Done")
        actionView.setTextColor(ColorUtil.getPrimaryColor())

        actionView.setOnClickListener {
            submitPost()
        }
        return true
    }

    /**
     * Exactly one path runs, checked in order: a single photo or attachment, then video, then
     * multiple media. A text-only submit runs when none of those flags is set.
     */
    fun submitPost() {
        if (viewModel?.hasPhoto?.get()!! || viewModel?.hasAttachment?.get()!!) {
            viewModel!!.uploadSingleMedia()
        } else if (viewModel.hasVideo.get()) {
            viewModel.uploadVideo()
        } else if (viewModel.hasMultipleMedia.get()) {
            viewModel.uploadMultipleMedia()
        } else {
            viewModel.submitPost()
        }
    }
}
