/*
 * Shows one attachment post and carries out the user's actions on it. loadPost fetches the post
 * through modelHandler, stores it in fileViewModel, and bindPost fills the author, text, labels,
 * counters, file row, repost link and share controls from it. Love, comment and delete requests
 * each run through modelHandler, then reload the post and set a bit in changes. Comment pages come
 * from FeedProvider and are paged by lastCommentId. finish turns changes, postDeleted and
 * fileViewModel into the result the caller receives.
 */
package co.norrilin.android.ui.post.file;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.FileDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.PictureViewActivity;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.util.FileUtil;
import co.norrilin.android.ui.video.VideoPlayerActivity;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.ui.widget.font.HappyTextView;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.FacebookUtil;
import co.norrilin.android.util.LinkClickMovementMethod;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.StringHtmlUtil;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.model.share.Group;
import co.norrilin.android.v2.data.model.share.Organization;
import co.norrilin.android.v2.data.model.share.Post;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.model.share.User;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.FileViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nineoldandroids.view.ViewHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Detail screen for a single attachment post: file info and open action, author, labels, comments,
 * love and share. It keeps a bit set in changes (1 = comments changed, 2 = love changed, 4 = pin)
 * plus a deleted flag and reports them on finish, either as an activity result or by rebuilding the
 * back stack when opened from a notification.
 */
public class FileDetailActivity extends LoveableDetailActivity implements CommentOptionsDialogFragment.Callback {
    /**
     * Log tag for the AppLogger error calls made when deleting the post or a comment fails.
     */
    private static final String TAG = "FileDetailActivity";

    /**
     * Created in onCreate before the first loadPost; post loading, love, comment, delete and share
     * requests go through it, while comment pages come from FeedProvider instead.
     */
    private FileDetailModelHandler modelHandler;
    /**
     * Shared by loadPost, submitCommentClick, deleteComment, resetCommentState and showErrorToast;
     * each new dialog replaces the reference, so a dismiss only reaches the most recent one, while
     * deletePost and postToFacebook keep their own local dialogs.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the latest comment-page subscription; the comment callbacks act only while it is
     * non-null, and onDestroy disposes it and sets it to null.
     */
    private Disposable commentsDisposable;
    /**
     * The caller's list position, -1 when absent, sent back unchanged in the result so the caller
     * can find the row to update.
     */
    private int position;
    /**
     * Read from the "id" extra with -1 as the default, and used for every request about this post.
     */
    private int postId;
    /**
     * Chooses the finish path: rebuild the back stack instead of returning a result.
     */
    private boolean fromNotification;
    private boolean isFromSavedPostList;
    /**
     * Set when a comment is long-pressed, and used later by onCommentDeleted to remove that row
     * from the adapter.
     */
    private int selectedCommentPosition;
    /**
     * Null until the first load succeeds; onCreateOptionsMenu, groupClick, loveButtonClick and
     * submitCommentClick check for that before using it.
     */
    private FileViewModel fileViewModel;

    @BindView(R.id.imgFile)
    ImageView imgFile;

    @BindView(R.id.love_button)
    NewLoveButton loveButton;

    @BindView(R.id.share_button)
    LinearLayout shareButton;

    @BindView(R.id.text_file_name)
    TextView textFileName;

    @BindView(R.id.text_file_size)
    HappyTextView textFileSize;

    @BindView(R.id.text_file_action)
    TextView textFileAction;

    @BindView(R.id.text_view_repost)
    protected TextView textViewRepost;

    @BindView(R.id.frame_file_container)
    LinearLayout frameFileContainer;

    @BindView(R.id.text)
    TextView mText;

    @BindView(R.id.submit_comment)
    protected Button submitComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadPost runs at the end of onCreate, because loading goes through it.
        modelHandler = new FileDetailModelHandler(this);
        setContentView(R.layout.activity_file_detail);
        ButterKnife.bind(this);
        setTitle(stringProvider.getString("Attachment"));
        // postId must be read before loadPost, which sends it with the request.
        readIntentExtras();
        setupViews(savedInstanceState);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // Set before the first load; resetCommentState sets it again before it reloads the post
        // after a new comment.
        reloadComments = true;
        loadPost(true);
    }

    private void readIntentExtras() {
        postId = getIntent().getIntExtra("id", -1);
        position = getIntent().getIntExtra("position", -1);
        fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        isFromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);

        // A first value from the caller; bindPost later replaces it with the server's isSavedPost.
        setSaved(isFromSavedPostList);
    }

    private void setupViews(Bundle savedInstanceState) {
        // The link and icon tint use the stored primaryColor preference, falling back to the app's
        // primary_color resource.
        mText.setLinkTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        ColorUtil.applyPrimaryButtonColor(submitComment);

        imgFile.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        // Submit starts disabled at half opacity; commentInputTextChanged enables it once the
        // input holds text.
        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // After recreation, changes and loved come from the saved bundle so the pending result
        // survives; on a fresh start, loved comes from the launching intent.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
    }

    public void setupCommentClickListener() {
        // Called again after each comment page loads, so the listener is set once the adapter
        // holds rows.
        commentAdapter.setLongClickListener((view, position) -> showCommentOptions(view, position));
    }

    private void showCommentOptions(View view, int position) {
        // Kept so the delete flow knows which row to remove once the dialog's callback leads to
        // deleteComment.
        selectedCommentPosition = position;
        CommentOptionsDialogFragment.ForActivity
            .newInstance(
                commentAdapter.getComment(position),
                commentAdapter.getComment(position).getUserId(),
                0
            )
            .show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    @Override
    protected void onDestroy() {
        // Stops a pending comment request so its callbacks don't touch views of a destroyed
        // activity.
        if (commentsDisposable != null && !commentsDisposable.isDisposed()) {
            commentsDisposable.dispose();
        }

        // Set to null so the null checks in onCommentsLoaded and onCommentsLoadError skip any late
        // delivery.
        commentsDisposable = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // changes and loved are saved so the result built in finish stays correct across
        // recreation.
        outState.putInt("changes", changes);
        outState.putBoolean("loved", isLoved());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The owner menu is inflated only after a post has loaded and the user owns it; before the
        // load or for non-owners the base menu is used.
        if (fileViewModel != null && fileViewModel.isOwner()) {
            getMenuInflater().inflate(R.menu.content_detail, menu);
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void loadPost(boolean refreshView) {
        // Skips work when the activity is closing, for example when a reload is triggered just
        // before finish.
        if (isFinishing()) {
            return;
        }

        // A blocking dialog is shown only for full refreshes; updateLoveState reloads with false,
        // so it updates quietly.
        if (refreshView) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageRefreshing"));
        }

        modelHandler
            .loadFile(postId, refreshView)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                model -> onPostLoaded(refreshView, model),
                e -> onPostLoadError(e)
            );
    }

    private void onPostLoaded(boolean refreshView, FeedViewModel model) throws Exception {
        if (isFinishing()) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // The server's loved state replaces the value restored from the bundle or the intent.
        setLoved(model.getFile().isLoved());
        // Assigned before refreshOptionsMenu and bindPost, because onCreateOptionsMenu and
        // bindPost both read fileViewModel.
        fileViewModel = model.getFile();
        setPostType(fileViewModel.getPostType());
        refreshOptionsMenu();
        bindPost(refreshView);
        showContent();
        loadCommentsIfNeeded();
    }

    private void onPostLoadError(Throwable error) throws Exception {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        error.printStackTrace();

        // HTTP 404 shows the not-found state and 422 the unavailable state; any other HTTP code,
        // or a non-HTTP error such as a network failure, only shows a toast.
        if (error instanceof HttpException) {
            int responseCode = ((HttpException) error).code();

            switch (responseCode) {
                case 404:
                    showPostNotFound();
                    break;
                case 422:
                    showPostUnavailable();
                    break;
                default:
                    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT)
                            .show();
                    break;
            }
        } else {
            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindPost(boolean refreshView) {
        if (isFinishing()) {
            return;
        }

        UserViewModel author = fileViewModel.getAuthor();

        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), mAuthorPicture);

        mAuthorName.setText(author.getName());
        mJobTitle.setText(author.getJobTitle());

        // The dot separator is hidden together with an empty job title, so no stray dot stays next
        // to the name.
        if (TextUtils.isEmpty(author.getJobTitle())) {
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        } else {
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }


        if (fileViewModel.getGroup() != null) {
            // Stored in the inherited groupId, which onCommentDeleted passes to analytics.
            groupId = fileViewModel.getGroup().getId();
            groupName.setText(fileViewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);

        } else {
            groupInfoContainer.setVisibility(View.GONE);

        }


        mCreatedAt.setText(Utils.formatDate(fileViewModel.getCreatedAt()));

        // The text view is hidden only when there is neither text nor a tagged user.
        if (TextUtils.isEmpty(fileViewModel.getText()) && fileViewModel.getTaggedUsers().isEmpty()) {
            mText.setVisibility(View.GONE);

        } else {
            // Three cases: text with tags, tags only, and text only; hashtags and mentions inside
            // the text get click listeners through Utils.buildSpannable.
            if (fileViewModel.getTaggedUsers() != null && !fileViewModel.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(fileViewModel.getText())) {

                EmployeeSelected[] selectedEmployees = AppUtils.toEmployeeSelected((fileViewModel.getTaggedUsers()));


                Spannable text = Utils.buildSpannable(
                    fileViewModel.getText(),
                    new OnHashtagListenerImpl(),
                    fileViewModel.getMentions(),
                    new OnMentionListenerImpl());

                CharSequence ellipsizeStringToShow = AppUtils.buildTaggedNames(
                    this,
                    selectedEmployees,
                    3,
                    AppUtils.getTagColor(this),
                    AppUtils.getTagLinkColor(this)
                );

                // For text "Launch plan" with tagged users, the view shows "Launch plan — "
                // followed by the tagged names built by AppUtils.buildTaggedNames.
                mText.setText(TextUtils.concat(text, " — ", ellipsizeStringToShow));

            } else if (fileViewModel.getTaggedUsers() != null && !fileViewModel.getTaggedUsers().isEmpty() && TextUtils.isEmpty(fileViewModel.getText())) {

                EmployeeSelected[] selectedEmployees = AppUtils.toEmployeeSelected((fileViewModel.getTaggedUsers()));

                CharSequence ellipsizeStringToShow = AppUtils.buildTaggedNames(
                    this,
                    selectedEmployees,
                    3,
                    AppUtils.getTagColor(this),
                    AppUtils.getTagLinkColor(this)
                );

                mText.setText(ellipsizeStringToShow);

            } else {
                mText.setText(Utils.buildSpannable(
                    fileViewModel.getText(),
                    new OnHashtagListenerImpl(),
                    fileViewModel.getMentions(),
                    new OnMentionListenerImpl()));
            }

            // A LinkClickMovementMethod makes the hashtag, mention and tag spans clickable; the
            // callback given to it is the empty doNothing.
            mText.setMovementMethod(LinkClickMovementMethod.getInstance(() -> doNothing()));

        }

        // Labels are bound only when the array is present; otherwise the whole label row is
        // hidden.
        if (fileViewModel.getLabels() != null) {
            bindLabels(fileViewModel.getLabels());
        } else {
            mLabelContainer.setVisibility(View.GONE);
        }

        // The comment count is bound with refreshView so the base class can tell a full refresh
        // from a quiet update.
        bindCommentCount(fileViewModel.getCommentCount(), refreshView);
        setSaved(fileViewModel.isSavedPost());
        setupLoveInfo(fileViewModel.getLikeCount(), postId, fileViewModel);
        updateCounters();
        if (fileViewModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);

        } else {
            editedView.setVisibility(View.GONE);
        }

        textFileName.setText(fileViewModel.getFileName());
        textFileSize.setText(fileViewModel.getFileSize());

        // The same isDownloadable check decides onFileClick's path, so the label always matches
        // what a tap does.
        if (FileUtil.Companion.isDownloadable(fileViewModel.getUrl())) {
            textFileAction.setText(StringProvider.getInstance().getString("Download"));
        } else {
            textFileAction.setText(StringProvider.getInstance().getString("View"));
        }

        frameFileContainer.setOnClickListener(view -> onFileClick(view));

        // The repost line is underlined HTML naming the original author and group; tapping it
        // opens the original post in a new FileDetailActivity.
        if (fileViewModel.isRepost()) {
            String repostTag = "<u>" + "Original post by" + " '" + fileViewModel.getOriginalAuthorName() + "' " + "from" + " '" + fileViewModel.getOriginalGroup().getName() + "'" + "</u>";
            textViewRepost.setText(StringHtmlUtil.fromHtml(repostTag));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener(view -> openOriginalPost(view));

        } else {
            textViewRepost.setVisibility(View.GONE);
        }

        // The share button is hidden only for a real group (id not -1) whose privacy is neither
        // "open" nor "open_moderated"; for example, a post in the general feed (id -1) always
        // shows it, and the love button is centered when share is hidden.
        if (fileViewModel.getGroup().getId() != -1 && !fileViewModel.getGroup().getPrivacy().equals("open") && !fileViewModel.getGroup().getPrivacy().equals("open_moderated")) {
            shareButton.setVisibility(View.GONE);
            loveButton.setGravity(Gravity.CENTER);

        } else {
            shareButton.setVisibility(View.VISIBLE);
            loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // These inherited flags, and the setupPostOptions call below, set up the edit, delete,
        // report, pin, comment, share and highlight options from the loaded post.
        sharable = fileViewModel.isShareable();
        editable = fileViewModel.canEdit();

        pinned = fileViewModel.isPinned();
        canPin = fileViewModel.canPin();
        setupPostOptions(postId, fileViewModel.canEdit(), fileViewModel.canDelete(), fileViewModel.canReport(), fileViewModel.isRepost(), fileViewModel.isPinned(), fileViewModel.isOwner(), fileViewModel.canPin(), fileViewModel.isCommentable(), fileViewModel.isShareable(), fileViewModel.isHighlighted(), fileViewModel.canHighlight(), 9);
    }

    /**
     * An empty callback for LinkClickMovementMethod in bindPost.
     */
    private static void doNothing() {
    }

    /**
     * Downloadable URLs go straight to FileUtil.openFile; otherwise the URL's extension is checked
     * case-insensitively: a non-downloadable "Slide.JPG" opens in PictureViewActivity, ".mp4"
     * opens VideoPlayerActivity, and anything else falls back to FileUtil.openFile.
     */
    private void onFileClick(View view) {
        if (FileUtil.Companion.isDownloadable(fileViewModel.getUrl())) {
            FileUtil.Companion.openFile(this, fileViewModel.getUrl());
        } else {
            String filepath = fileViewModel.getUrl();

            if (filepath.toLowerCase().endsWith(".png") ||
                filepath.toLowerCase().endsWith(".jpg")) {

                PictureViewActivity.start(this, view, filepath,
                    fileViewModel.getAuthor().getName(), Utils.formatDate(fileViewModel.getCreatedAt()));


            } else if (filepath.toLowerCase().endsWith(".mp4")) {
                Intent videoIntent = new Intent(this, VideoPlayerActivity.class);
                videoIntent.putExtra("PARAM_VIDEO_URL", filepath);
                startActivity(videoIntent);

            } else {
                FileUtil.Companion.openFile(this, filepath);
            }
        }
    }

    private void openOriginalPost(View view) {
        // The new screen gets no position or sourceNotification extra, so it uses -1 and the
        // normal result path; only the saved-list flag is carried over.
        Intent intent = new Intent(this, FileDetailActivity.class);
        intent.putExtra("id", fileViewModel.getOriginalPostId());
        intent.putExtra("isFromSavedPostList", isFromSavedPostList);
        startActivity(intent);
    }

    @Override
    protected void loadComments(boolean forceRefresh) {
        // Each call asks for the page after lastCommentId, on the io scheduler, and delivers it on
        // the main thread for the adapter.
        super.loadComments(forceRefresh);
        mCommentsLoading.setVisibility(View.VISIBLE);
        commentsDisposable = FeedProvider.getInstance(this)
            .getComments(postId, lastCommentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                comments -> onCommentsLoaded(comments),
                error -> onCommentsLoadError(error)
            );
    }

    private void onCommentsLoaded(ArrayList comments) throws Exception {
        // Acts only while a subscription is held; onDestroy sets the field to null.
        if (commentsDisposable != null) {
            Iterator it = comments.iterator();
            // The last element of the page as received becomes the cursor for the next page; for a
            // page received as ids 30, 29, 28, lastCommentId ends as 28.
            while (it.hasNext()) {
                BaseCommentViewModel comment = (BaseCommentViewModel) it.next();
                lastCommentId = comment.getId();
            }

            // The page is reversed before it is added, so the example page reaches the adapter as
            // 28, 29, 30.
            Collections.reverse(comments);
            commentAdapter.addComments(comments);

            // An empty page hides the "more comments" control; resetCommentState shows it again.
            if (comments.size() == 0) {
                moreComments.setVisibility(View.GONE);
            }

            mCommentsLoading.setVisibility(View.GONE);
            setupCommentClickListener();
        }
    }

    private void onCommentsLoadError(Throwable error) throws Exception {
        if (commentsDisposable != null) {
            error.printStackTrace();
            mCommentsLoading.setVisibility(View.GONE);

            Toast.makeText(this, StringProvider.getInstance().getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT)
                .show();
        }
    }

    @Override
    protected void startEdit() {
        // Labels and group data passed to the composer come from fileViewModel and modelHandler;
        // the result comes back under request code 99.
        ArrayList labelIdlist = new ArrayList<Integer>();
        String labelNames = "";

        // Label ids and names are passed to the composer only when the post has its own label;
        // otherwise the composer gets an empty list and "".
        if (fileViewModel.getLabel() != null) {
            for (int i = 0; i < fileViewModel.getLabels().length; i++) {
                labelIdlist.add(fileViewModel.getLabels()[i].getId());
            }
            labelNames = fileViewModel.getLabel().getName();
        }

        Intent intent = PostComposerV2Activity.Companion.createIntent(
            this,
            getPostId(),
            modelHandler.getGroupId(),
            modelHandler.getGroupName(),
            modelHandler.getGroupType(),
            labelIdlist,
            labelNames,
            false,
            false,
            true,
            true,
            fileViewModel.getText(),
            toTaggedUsers(fileViewModel.getTaggedUsers()),
            toArrayList(fileViewModel.getMentions()),
            new ArrayList(),
            null
        );

        startActivityForResult(intent, 99);
    }

    @Override
    protected void deletePost() {
        // Uses a local dialog handed to both callbacks, so other flows that replace the
        // progressDialog field can't stop it from being dismissed.
        ProgressDialog progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        progressDialog.show();
        modelHandler
            .deletePost(postId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                item -> onPostDeleted(progressDialog, item),
                e -> onPostDeleteError(progressDialog, e)
            );
    }

    private void onPostDeleted(ProgressDialog progressDialog, Object item) throws Exception {
        progressDialog.dismiss();
        // 3 sets bits 1 and 2 together, so finish also adds the comment count and loved state;
        // postDeleted marks the deletion.
        changes |= 3;
        postDeleted = true;
        finish();
    }

    private void onPostDeleteError(ProgressDialog progressDialog, Throwable e) throws Exception {
        // On failure the screen stays open and changes is left as it was.
        progressDialog.dismiss();
        AppLogger.Companion.error(TAG, "Failed deleting post");
        Toast.makeText(getApplicationContext(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT)
            .show();
    }

    @OnClick(R.id.author_picture)
    void authorPictureClick() {
        startActivity(UserProfileV2Activity.Companion.newIntent(
            this,
            fileViewModel.getAuthor().getId()));
    }

    @OnClick(R.id.group_info_container)
    void groupClick() {
        if (fileViewModel != null) {
            // Group id -1 opens the general feed; any other id opens that group's detail screen.
            // Taps before the post has loaded are ignored.
            if (fileViewModel.getGroup().getId() == -1) {
                Intent intent = new Intent(FileDetailActivity.this, GeneralFeedActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(FileDetailActivity.this, GroupDetailActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", fileViewModel.getGroup().getId());
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.love_button)
    void loveButtonClick() {
        // Captured before the request so the callbacks know which way the toggle went and what to
        // restore on failure.
        boolean loved = isLoved();

        String groupName = "";
        String groupType = "";

        // Group name and privacy default to "" when the post or its group is missing, and are sent
        // with the love request.
        if (fileViewModel != null && fileViewModel.getGroup() != null) {
            groupName = fileViewModel.getGroup().getName();
            groupType = fileViewModel.getGroup().getPrivacy();
        }


        if (!loved) {
            // is not loved, love
            modelHandler
                .loveItem(postId, "attachment", groupName, groupType)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                    result -> onLoveSuccess(loved, result),
                    e -> onLoveError(loved, e)
                );
        } else {
            // is loved, unlove
            modelHandler
                .unloveItem(postId, "attachment", groupName, groupType)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                    result -> onUnloveSuccess(loved, result),
                    e -> onUnloveError(loved, e)
                );
        }

        // The button flips right away without waiting for the server; the success callbacks then
        // update the stored state, the count and changes, and the error callbacks set the button
        // back.
        updateLoveButton(!isLoved());
    }

    private void onLoveSuccess(boolean loved, Object result) throws Exception {
        // With loved false, this records true: the count goes up, the post reloads quietly and bit
        // 2 of changes is set.
        updateLoveState(!loved, null);
    }

    /**
     * A failure sets the button back; the stored state, the count and changes stay.
     */
    private void onLoveError(boolean loved, Throwable error) throws Exception {
        updateLoveButton(loved);
        error.printStackTrace();
    }

    private void onUnloveSuccess(boolean loved, Object result) throws Exception {
        updateLoveState(!loved, null);
    }

    /**
     * Same rollback as onLoveError: only the button is restored to the pre-click state.
     */
    private void onUnloveError(boolean loved, Throwable error) throws Exception {
        updateLoveButton(loved);
        error.printStackTrace();
    }

    @OnClick(R.id.comment_button)
    void commentButtonClick() {
        // Focuses the input, tints it with the theme color and opens the keyboard so the user can
        // type right away.
        mCommentInput.requestFocus();
        ColorUtil.tintEditText(mCommentInput);
        ViewUtils.showKeyboard(mCommentInput);
    }

    @OnTextChanged(R.id.comment_input)
    void commentInputTextChanged(CharSequence text) {
        // Enabled state and opacity change only when the text switches between empty and
        // non-empty, not on every keystroke.
        if (!TextUtils.isEmpty(text)) {
            if (!mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 1f);
                mSubmitComment.setEnabled(true);
            }
        } else if (mSubmitComment.isEnabled()) {
            ViewHelper.setAlpha(mSubmitComment, 0.5f);
            mSubmitComment.setEnabled(false);
        }
    }

    @OnClick(R.id.submit_comment)
    void submitCommentClick() {
        String text = mCommentInput.getText().toString();
        // Stored in the field so that resetCommentState, or showErrorToast on failure, dismisses
        // it.
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));

        String groupName = "";
        String groupType = "";

        if (fileViewModel != null && fileViewModel.getGroup() != null) {
            groupName = fileViewModel.getGroup().getName();
            groupType = fileViewModel.getGroup().getPrivacy();
        }

        modelHandler
            .addComment(
                postId,
                "attachment",
                text,
                mPostAsAdminSwitch.isChecked(),
                Utils.getMentions(mCommentInput), groupName, groupType)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                result -> onCommentSubmitted(result),
                e -> onCommentSubmitError(e)
            );
    }

    private void onCommentSubmitted(Object result) throws Exception {
        resetCommentState();
    }

    private void onCommentSubmitError(Throwable e) throws Exception {
        showErrorToast(e);
    }

    @OnClick(R.id.total_viewers)
    void onTotalViewersClick() {
        showUserList(postId, stringProvider.getString("Viewers"));
    }

    @OnClick(R.id.total_loves)
    void onTotalLikesClick() {
        showUserList(postId, stringProvider.getString("Likers"));
    }

    /**
     * Clears the input and the loaded comments, resets the cursor to null so paging starts over,
     * reloads the post with a dialog and sets bit 1 of changes.
     */
    public void resetCommentState() {
        // Dismisses the dialog shown by submitCommentClick before loadPost(true) below puts a new
        // one in the field.
        progressDialog.dismiss();
        mCommentInput.setText("");
        ViewUtils.hideKeyboard(this);
        scrollToBottom = true;
        reloadComments = true;
        commentAdapter.clearComments();
        lastCommentId = null;
        moreComments.setVisibility(View.VISIBLE);
        loadPost(true);
        changes |= 1;
    }

    public void showErrorToast(Throwable error) {
        progressDialog.dismiss();
        Toast.makeText(
            this,
            ErrorUtil.INSTANCE.getErrorMessage(error),
            Toast.LENGTH_SHORT)
            .show();
    }

    /**
     * The Throwable argument is not read; both success callbacks pass null.
     */
    public void updateLoveState(boolean love, Throwable e) {
        if (love) {
            // The counter is updated through modelHandler, then the post reloads without a dialog
            // so the new count and state are shown.
            modelHandler.countLove();
        } else {
            modelHandler.countUnlove();
        }
        setLoved(love);
        loadPost(false);
        changes |= 2;
    }

    @Override
    public void finish() {
        // From a notification there is no caller waiting for a result, so MainActivity is started
        // with its parent stack, with "deleted" set when the post was removed.
        if (fromNotification) {
            Intent upIntent = MainActivity.Companion.newIntent(this);

            if (postDeleted) {
                upIntent.putExtra("deleted", true);
            }

            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities();
        } else {
            // With no changes, no result is set and the caller receives none.
            if (changes != 0) {
                Intent data = new Intent();
                // The id is read from fileViewModel, so a post must have loaded before any change
                // bit is set.
                data.putExtra("id", fileViewModel.getId());
                data.putExtra("position", position);

                // For example, changes 3 (a comment added and the love toggled) sends
                // totalComments and loved but not pin_post or edited.
                if ((changes & 1) == 1) {
                    data.putExtra("totalComments", fileViewModel.getCommentCount());
                }

                if ((changes & 2) == 2) {
                    data.putExtra("loved", isLoved());
                }

                // Set only after a successful deletion.
                if (postDeleted) {
                    data.putExtra("deleted", true);
                }

                if ((changes & 4) == 4) {
                    data.putExtra("pin_post", true);
                }

                // "edited" is added only when bits 1 and 4 are both set; changes 5 sends
                // totalComments, pin_post and edited together.
                if ((changes & 5) == 5) {
                    data.putExtra("edited", true);
                }

                setResult(RESULT_OK, data);
            }

            super.finish();
        }
    }

    @Override
    protected void deleteComment(String commentId) {
        // Stored in the field; onCommentDeleted and onCommentDeleteError both dismiss it.
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        modelHandler
            .deleteComment(postId, commentId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                baseResponse -> onCommentDeleted(commentId, baseResponse),
                e -> onCommentDeleteError(e)
            );
    }

    private void onCommentDeleted(String commentId, Object baseResponse) throws Exception {
        progressDialog.dismiss();
        // Removes the row saved by showCommentOptions, then reloads the post so the comment count
        // updates.
        commentAdapter.removeItem(selectedCommentPosition);
        loadPost(true);
        // commentId is parsed as an int for tracking, and groupId comes from the last bindPost;
        // bit 1 of changes is set after that.
        AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(commentId));
        changes |= 1;
    }

    private void onCommentDeleteError(Throwable e) throws Exception {
        progressDialog.dismiss();
        e.printStackTrace();
        AppLogger.Companion.error(TAG, "Failed deleting comment");
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"),
            Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    protected int getPostId() {
        return postId;
    }

    @Override
    protected void showShareDialog(int shareType) {
        ExternalShareDialogFragment.ForActivity.newInstance(9, fileViewModel, shareType).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void shareToTwitter() {
        // Only the post text goes into the tweet; the composer is started with request code 900.
        final TweetComposer.Builder builder = new TweetComposer.Builder(this)
            .text(fileViewModel.getText());
        startActivityForResult(builder.createIntent(), 900);
    }

    @Override
    protected void shareToFacebook(String data) {
        // FacebookUtil logs in through the inherited callbackManager and hands the token to
        // postToFacebook.
        FacebookUtil.login(this, callbackManager,
            accessToken -> postToFacebook(data, accessToken));
    }

    private void postToFacebook(String data, AccessToken accessToken) {
        ProgressDialog dialog = ViewUtils.showProgressDialog(this, stringProvider.getString("LoadingFacebook"));
        // A Graph API POST to me/feed with the given text as the "message" parameter; it runs
        // asynchronously, and the callback dismisses the dialog.
        GraphRequest graphRequest = GraphRequest.newPostRequest(
            accessToken,
            "me/feed",
            null,
            response -> onFacebookShared(dialog, response));
        Bundle parameters = new Bundle();
        parameters.putString("message", data);
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    private void onFacebookShared(ProgressDialog dialog, GraphResponse response) {
        dialog.dismiss();

        // Only a successful Facebook post is also reported to the backend via shareTo; that call's
        // result is ignored and its errors are only printed.
        if (response.getError() == null) {
            Toast.makeText(this, stringProvider.getString("SuccessShareFacebook"),
                Toast.LENGTH_SHORT)
                .show();

            modelHandler
                .shareTo(getPostId(), 0)
                .compose(bindToLifecycle())
                .subscribe(
                    postResponse -> ignoreResult(postResponse),
                    Throwable::printStackTrace
                );
        } else {
            Toast.makeText(this, stringProvider.getString("FailToShareFacebook"),
                Toast.LENGTH_SHORT)
                .show();
        }
    }

    /**
     * An empty consumer for the shareTo result.
     */
    private static void ignoreResult(Object result) throws Exception {
    }

    @OnClick(R.id.share_button)
    void shareLink() {
        // The payload combines the organization name and logo from PrefShareUtil, the post id with
        // type "attachment", the author, and the group.
        Organization organization = new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl());
        Post post = new Post(postId, "attachment");
        User user = new User(fileViewModel.getAuthor().getName(), fileViewModel.getAuthor().getPictureUrl());
        Group group = new Group(fileViewModel.getGroup().getId(), fileViewModel.getGroup().getName());
        SharePayload payload = new SharePayload(organization, post, user, group);
        modelHandler
            .sharePost(payload.getPost().getId(), payload)
            .compose(bindToLifecycle())
            .subscribe(
                model -> onShareLinkReceived(model),
                e -> Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show()
            );
    }

    private void onShareLinkReceived(DataModel result) throws Exception {
        // A null token leaves nothing to share, so no intent is started.
        TokenDataModel data = (TokenDataModel) result.getData();
        if (data != null) {
            Intent intent = new Intent();
            // The token is put into a plain-text link and sent through ACTION_SEND to whatever app
            // the user picks.
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "https://web.app.example/posts?token=" + data.getToken());
            intent.setType("text/plain");
            startActivity(intent);
        }
    }
}
