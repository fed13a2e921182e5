/*
 * Shows one link post with its author, group, preview image, description, labels, love and comment
 * counters and comment thread, and lets the user love, comment, edit, delete, share and open the
 * link. onCreate reads the intent extras, restores the love state and calls loadPost, whose result
 * sets viewModel and then drives the options menu, bindPost and comment loading. Most later
 * actions go through LinkDetailModelHandler and reload the post when they succeed. Bits set in
 * changes record what was modified (1 comments, 2 love, 4 pin), and finish turns them and
 * postDeleted into a result intent for the caller, or rebuilds the main task stack when the screen
 * was opened from a notification. Requests are tied to the activity's DESTROY event, except
 * comment paging, which keeps its own Disposable.
 */
package co.norrilin.android.ui.post.link;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.LinkDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.BaseDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.FacebookUtil;
import co.norrilin.android.util.ImageTransform;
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
import co.norrilin.android.viewmodel.LinkViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Detail screen for the link post type; fields such as changes, commentAdapter, lastCommentId,
 * groupId and the shared views are declared in LoveableDetailActivity or above and are set here.
 */
public class LinkDetailActivity extends LoveableDetailActivity {
    private static final String TAG = LinkDetailActivity.class.getSimpleName();

    /**
     * Post id from the "id" extra, -1 when absent; every request on this screen and getPostId use
     * it.
     */
    private int linkId;
    /**
     * Caller's list position, returned unchanged in the result intent by finish; -1 when the
     * caller did not supply it.
     */
    private int position;
    /**
     * Shared by loading, comment submit and comment delete; each of their callbacks dismisses
     * whichever dialog is stored here at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * When true, finish opens MainActivity with its parent stack instead of returning a result.
     */
    private boolean fromNotification;
    private boolean fromSavedPostList;
    /**
     * Null until the first successful load; onCreateOptionsMenu, groupClick and loveButtonClick
     * check for that.
     */
    private LinkViewModel viewModel;
    /**
     * Holds only the comment-page subscription; onDestroy disposes it and sets it to null, and
     * both comment callbacks return early once it is null.
     */
    private Disposable disposable;
    /**
     * Adapter position of the comment whose options dialog was last opened; onCommentDeleted
     * removes this row after a successful delete.
     */
    private int commentPosition;
    private LinkDetailModelHandler modelHandler;

    @BindView(R.id.picture)
    ImageView mPicture;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.description)
    TextView mDescription;

    @BindView(R.id.domain)
    TextView mDomain;

    /**
     * Its gravity depends on whether the share button is shown beside it (see bindPost).
     */
    @BindView(R.id.love_button)
    NewLoveButton loveButton;

    /**
     * Visible only for posts whose group is open, open_moderated or has id -1.
     */
    @BindView(R.id.share_button)
    LinearLayout shareButton;

    @BindView(R.id.submit_comment)
    protected Button submitComment;

    /**
     * Shown only for reposts; tapping it opens the original post.
     */
    @BindView(R.id.text_view_repost)
    protected TextView textViewRepost;

    /**
     * Shown and hidden together with mPicture.
     */
    @BindView(R.id.link_image_divider)
    View mLinkImageDivider;

    /**
     * setContentView must run before restoreState, which styles bound views, and readIntentExtras
     * must run before loadPost because the request uses linkId.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler must exist before loadPost(), which runs at the end of onCreate.
        modelHandler = new LinkDetailModelHandler(this);

        setContentView(R.layout.activity_link_detail);
        setTitle(stringProvider.get("Link"));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        reloadComments = true;

        readIntentExtras();
        restoreState(savedInstanceState);
        loadPost(true);
    }

    /**
     * Missing int extras default to -1 and missing booleans to false. The saved flag starts from
     * the saved-list extra and is later replaced by the server value in bindPost.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();
        linkId = intent.getIntExtra("id", -1);
        position = intent.getIntExtra("position", -1);
        fromNotification = intent.getBooleanExtra("sourceNotification", false);
        fromSavedPostList = intent.getBooleanExtra("isFromSavedPostList", false);

        setSaved(fromSavedPostList);
    }

    /**
     * Called again after each comment page is added, so a long press on any row opens the options
     * for that adapter position.
     */
    public void setCommentOptionsListener() {
        commentAdapter.setLongClickListener((view, position1) -> showCommentOptions(view, position1));
    }

    /**
     * Stores the position first so the later delete removes the same row; the dialog gets the
     * comment and its author's user id.
     */
    private void showCommentOptions(final View view, final int position) {
        commentPosition = position;

        CommentOptionsDialogFragment.ForActivity
                .newInstance(commentAdapter.getComment(position), commentAdapter.getComment(position).getUserId(), 0)
                .show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    /**
     * Also styles the description links with the stored primary color, falling back to the
     * resource value, and starts the submit button disabled at half alpha until
     * commentInputTextChanged sees text.
     */
    private void restoreState(final Bundle savedInstanceState) {
        mDescription.setLinkTextColor(Color.parseColor(Prefs.getString("primaryColor",
                getString(R.string.primary_color))));

        ColorUtil.applyPrimaryButtonColor(submitComment);
        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);

        ActionBar supportActonBar = getSupportActionBar();
        supportActonBar.setDisplayHomeAsUpEnabled(true);

        // After recreation, changes and the loved flag come from the bundle written by
        // onSaveInstanceState; on a fresh start loved comes from the intent extra, defaulting to
        // false.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
    }

    /**
     * Only the comment subscription is disposed here; the other requests end through
     * bindUntilEvent(ActivityEvent.DESTROY).
     */
    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    /**
     * Writes the two keys that restoreState reads back after recreation.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putInt("changes", changes);
        outState.putBoolean("loved", isLoved());
        super.onSaveInstanceState(outState);
    }

    /**
     * Before the post loads viewModel is null, so the superclass menu is used; refreshOptionsMenu
     * runs after each load, once owner status is known.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (viewModel != null && viewModel.isOwner()) {
            getMenuInflater().inflate(R.menu.content_detail, menu);
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * withNotif true shows a blocking refresh dialog and is passed on to the handler and to
     * bindPost; the silent reload after a love change passes false. Nothing is requested once the
     * activity is finishing.
     */
    @Override
    public void loadPost(final boolean withNotif) {
        if (isFinishing()) {
            return;
        }

        if (withNotif) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageRefreshing"));
        }

        modelHandler
                .getLink(linkId, withNotif)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(feedViewModel -> onLinkLoaded(withNotif, feedViewModel), e -> handleLoadError(e));
    }

    /**
     * Runs on each successful load, including the reloads after commenting, loving and deleting a
     * comment.
     */
    private void onLinkLoaded(final boolean withNotif,
                               final FeedViewModel feedViewModel) throws Exception {
        if (isFinishing()) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // An intent with no extras makes requireNonNull throw here. The server's loved flag is
        // used only when the intent has no "loved" key, so a value from the caller wins, for
        // example a feed that passed loved=true.
        final Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        if (!extras.containsKey("loved")) {
            setLoved(feedViewModel.getLink().isLoved());
        }

        // Must be set before setPostType, refreshOptionsMenu and bindPost, which all read it.
        viewModel = feedViewModel.getLink();
        setPostType(viewModel.getPostType());
        refreshOptionsMenu();
        bindPost(withNotif);
        showContent();
        loadCommentsIfNeeded();
    }

    /**
     * 404 shows the not-found state and 422 the unavailable state; any other HTTP status, or any
     * non-HTTP error such as a timeout, gets only the generic toast.
     */
    private void handleLoadError(final Throwable e) throws Exception {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        e.printStackTrace();
        if (e instanceof HttpException) {
            final HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
            case 404:
                showPostNotFound();
                break;

            case 422:
                showPostUnavailable();
                break;

            default:
                Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                break;
            }
        } else {
            Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills every view from viewModel; because it runs after each reload, each branch sets
     * visibility both ways rather than relying on the layout defaults.
     */
    @Override
    protected void bindPost(final boolean withNotif) {
        if (isFinishing()) {
            return;
        }

        final UserViewModel author = viewModel.getAuthor();
        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), mAuthorPicture);
        mAuthorName.setText(author.getName());
        mJobTitle.setText(author.getJobTitle());
        // The separator dot and job title are hidden together when the job title is empty.
        if (TextUtils.isEmpty(author.getJobTitle())) {
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        } else {
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        // groupId is kept for the analytics call in onCommentDeleted.
        if (viewModel.getGroup() != null) {
            groupId = viewModel.getGroup().getId();
            groupName.setText(viewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        } else {
            groupInfoContainer.setVisibility(View.GONE);
        }

        mCreatedAt.setText(Utils.formatDate(viewModel.getCreatedAt()));

        // Picasso scales to a square of ImageTransform.getMaxSize() on each side and center-crops,
        // showing the thumbnail drawable while loading and on failure.
        if (!TextUtils.isEmpty(viewModel.getImageUrl()) &&
                !viewModel.getImageUrl().equals(mPicture.getTag())) {
            mPicture.setVisibility(View.VISIBLE);
            mLinkImageDivider.setVisibility(View.VISIBLE);
            Picasso
                    .get()
                    .load(viewModel.getImageUrl())
                    .resize(ImageTransform.getMaxSize(), ImageTransform.getMaxSize())
                    .centerCrop()
                    .placeholder(R.drawable.ic_url_thumbnail)
                    .error(R.drawable.ic_url_thumbnail)
                    .into(mPicture);
        } else {
            mPicture.setVisibility(View.GONE);
            mLinkImageDivider.setVisibility(View.GONE);
        }

        mTitle.setText(viewModel.getTitle());
        mDomain.setText(viewModel.getDomain());

        // The description is hidden at once only when it is empty and the tagged-user list is
        // null; an empty non-null list reaches the inner branches instead.
        if (TextUtils.isEmpty(viewModel.getDescription()) && viewModel.getTaggedUsers() == null) {
            mDescription.setVisibility(View.GONE);
        } else {
            // Four outcomes: description and tagged users give the hashtag and mention spannable,
            // an em dash, then the tagged names; tagged users alone give only the names; a
            // description alone gives only the spannable; otherwise the text is cleared and the
            // view hidden.
            if (viewModel.getTaggedUsers() != null && !viewModel.getTaggedUsers().isEmpty() &&
                    !TextUtils.isEmpty(viewModel.getDescription())) {
                final EmployeeSelected[] mentionedEmployees = AppUtils.toEmployeeSelected(viewModel.getTaggedUsers());
                final Spannable linkText = Utils.buildSpannable(viewModel.getDescription(),
                        new BaseDetailActivity.OnHashtagListenerImpl(),
                        viewModel.getMentions(), new BaseDetailActivity.OnMentionListenerImpl());
                final CharSequence mentionText = AppUtils.buildTaggedNames(this, mentionedEmployees, 3,
                        AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mDescription.setText(TextUtils.concat(linkText, " — ", mentionText));
            } else if (viewModel.getTaggedUsers() != null && !viewModel.getTaggedUsers().isEmpty() &&
                    TextUtils.isEmpty(viewModel.getDescription())) {
                final EmployeeSelected[] mentionedEmployees = AppUtils.toEmployeeSelected(viewModel.getTaggedUsers());
                final CharSequence mentionText = AppUtils.buildTaggedNames(this, mentionedEmployees, 3,
                        AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mDescription.setText(mentionText);
            } else if (!TextUtils.isEmpty(viewModel.getDescription())) {
                mDescription.setText(Utils.buildSpannable(viewModel.getDescription(),
                        new BaseDetailActivity.OnHashtagListenerImpl(),
                        viewModel.getMentions(), new BaseDetailActivity.OnMentionListenerImpl()));
            } else {
                mDescription.setText("");
                mDescription.setVisibility(View.GONE);
            }

            // Installed on every branch inside the else, so the hashtag and mention spans are
            // clickable.
            mDescription.setMovementMethod(LinkClickMovementMethod
                    .getInstance(() -> onDescriptionClick()));
        }

        // The label container is hidden when the post has no label array.
        if (viewModel.getLabels() != null) {
            bindLabels(viewModel.getLabels());
        } else {
            mLabelContainer.setVisibility(View.GONE);
        }

        if (viewModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);
        } else {
            editedView.setVisibility(View.GONE);
        }

        // Counters, saved flag and love info are refreshed from the server values on every load.
        bindCommentCount(viewModel.getCommentCount(), withNotif);
        setSaved(viewModel.isSavedPost());
        setupLoveInfo(viewModel.getLikeCount(), linkId, viewModel);
        updateCounters();

        // A repost needs getOriginalGroup to be non-null, because its name is put into the
        // underlined label.
        if (viewModel.isRepost()) {
            String text = String.format("<u>%s '%s' %s '%s'</u>",
                    "Original post by",
                    viewModel.getOriginalAuthorName(),
                    "from",
                    viewModel.getOriginalGroup().getName());
            textViewRepost.setText(StringHtmlUtil.fromHtml(text));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener(view -> {
                openOriginalPost(view);
            });
        } else {
            textViewRepost.setVisibility(View.GONE);
        }

        // Group id -1 is the general feed, as groupClick shows. When sharing is allowed the love
        // button is left-aligned beside the share button; otherwise it is centered alone.
        if (viewModel.getGroup() != null && (viewModel.getGroup().getId() == -1 || viewModel.getGroup().getPrivacy().equals("open") ||
                viewModel.getGroup().getPrivacy().equals("open_moderated"))) {
            shareButton.setVisibility(View.VISIBLE);
            loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            shareButton.setVisibility(View.GONE);
            loveButton.setGravity(Gravity.CENTER);
        }

        // Cached in inherited fields for the superclass option handling.
        pinned = viewModel.isPinned();
        canPin = viewModel.canPin();
        sharable = viewModel.isShareable();
        editable = viewModel.canEdit();

        setupPostOptions(linkId, viewModel.canEdit(), viewModel.canDelete(), viewModel.canReport(),
                viewModel.isRepost(), viewModel.isPinned(), viewModel.isOwner(), viewModel.canPin(),
                viewModel.isCommentable(), viewModel.isShareable(), viewModel.isHighlighted(),
                viewModel.canHighlight(),
                2);
    }

    /**
     * Only the original id and the saved-list flag are passed, so the new screen returns position
     * -1 and takes its loved state from the server.
     */
    private void openOriginalPost(final View view) {
        Intent intentDetails = new Intent(this, LinkDetailActivity.class);
        intentDetails.putExtra("id", viewModel.getOriginalPostId());
        intentDetails.putExtra("isFromSavedPostList", fromSavedPostList);
        startActivity(intentDetails);
    }

    /**
     * Pages from lastCommentId, which onCommentsLoaded advances and onCommentPosted resets to null
     * before a full reload.
     */
    @Override
    protected void loadComments(final boolean force) {
        super.loadComments(force);
        mCommentsLoading.setVisibility(View.VISIBLE);

        disposable = FeedProvider
                .getInstance(this)
                .getComments(linkId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> onCommentsLoaded(comments),
                        e -> onCommentsLoadError(e));
    }

    /**
     * lastCommentId ends as the id of the last item received, then the page is reversed before it
     * is added. Example: ids 9, 8, 7 set lastCommentId to 7 and are added as 7, 8, 9. An empty
     * page hides the more-comments control.
     */
    private void onCommentsLoaded(final ArrayList comments) throws Exception {
        // disposable is null only after onDestroy, so late results are dropped.
        if (disposable == null) {
            return;
        }

        for (BaseCommentViewModel comment : (ArrayList<BaseCommentViewModel>) comments) {
            lastCommentId = comment.getId();
        }

        Collections.reverse(comments);
        commentAdapter.addComments(comments);
        if (comments.size() == 0) {
            moreComments.setVisibility(View.GONE);
        }
        mCommentsLoading.setVisibility(View.GONE);
        setCommentOptionsListener();
    }

    private void onCommentsLoadError(final Throwable e) throws Exception {
        if (disposable == null) {
            return;
        }

        e.printStackTrace();
        mCommentsLoading.setVisibility(View.GONE);
        Toast.makeText(this, StringProvider.getInstance()
                .get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses its own local dialog rather than progressDialog, so its callbacks dismiss exactly the
     * dialog shown here.
     */
    @Override
    protected void deletePost() {
        final ProgressDialog dialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageDeleting"));
        dialog.show();

        modelHandler
                .deletePost(linkId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> onDeleteSuccess(dialog, o), e -> onDeleteError(dialog, e));
    }

    private void onDeleteSuccess(final ProgressDialog dialog,
                                  final Object o) throws Exception {
        dialog.dismiss();
        // Setting bits 1 and 2 makes finish also return totalComments and loved; from 0 it becomes
        // 3, so the result carries totalComments, loved and deleted.
        changes = changes | 3;
        postDeleted = true;
        finish();
    }

    /**
     * On failure the screen stays open and changes is left as it was.
     */
    private void onDeleteError(final ProgressDialog dialog,
                                final Throwable e) throws Exception {
        dialog.dismiss();
        AppLogger.Companion.error(TAG, "Failed deleting link");
        Toast.makeText(getApplicationContext(), stringProvider
                .get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the author's profile by user id.
     */
    @OnClick
    void authorPictureClick() {
        startActivity(UserProfileV2Activity.Companion.newIntent(
                this, viewModel.getAuthor().getId()));
    }

    /**
     * Group id -1 opens the general feed; any other id opens GroupDetailActivity with
     * EXTRA_GROUP_ID.
     */
    @OnClick
    void groupClick() {
        if (viewModel != null) {
            if (viewModel.getGroup().getId() == -1) {
                startActivity(new Intent(this, GeneralFeedActivity.class));
            } else {
                final Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", viewModel.getGroup().getId());
                startActivity(intent);
            }
        }
    }

    @OnClick
    void linkInfoClick() {
        // If no app can open the URL, the ActivityNotFoundException is printed and a toast is
        // shown.
        try {
            // Hands the post URL to any app that handles ACTION_VIEW.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getUrl()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The request is chosen from the state before the click, and the button flips at once; isLoved
     * changes only in updateLoveState after success, and the error handlers put the button back to
     * wasLoved. Group name and privacy stay empty strings when there is no group.
     */
    @OnClick
    void loveButtonClick() {
        final boolean wasLoved = isLoved();
        String postGroup = "";
        String groupPrivacy = "";
        if (viewModel != null && viewModel.getGroup() != null) {
            postGroup = viewModel.getGroup().getName();
            groupPrivacy = viewModel.getGroup().getPrivacy();
        }

        if (!wasLoved) {
            modelHandler
                    .loveItem(linkId, "link", postGroup, groupPrivacy)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> onLoveSuccess(wasLoved, o), e -> onLoveError(wasLoved, e));
        } else {
            modelHandler
                    .unloveItem(linkId, "link", postGroup, groupPrivacy)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> onUnloveSuccess(wasLoved, o), e -> onUnloveError(wasLoved, e));
        }

        updateLoveButton(!isLoved());
    }

    /**
     * Both success handlers pass !wasLoved, so a love gives true and an unlove gives false.
     */
    private void onLoveSuccess(final boolean wasLoved, final Object o) throws Exception {
        updateLoveState(!wasLoved, null);
    }

    private void onLoveError(final boolean wasLoved, final Throwable e) throws Exception {
        // The button goes back to its state before the click; count, loved state and changes stay.
        updateLoveButton(wasLoved);
        e.printStackTrace();
    }

    private void onUnloveSuccess(final boolean wasLoved, final Object o) throws Exception {
        updateLoveState(!wasLoved, null);
    }

    /**
     * Same rollback as onLoveError.
     */
    private void onUnloveError(final boolean wasLoved, final Throwable e) throws Exception {
        updateLoveButton(wasLoved);
        e.printStackTrace();
    }

    /**
     * Focuses the comment field, tints it and opens the keyboard.
     */
    @OnClick
    void commentButtonClick() {
        mCommentInput.requestFocus();
        ColorUtil.tintEditText(mCommentInput);
        ViewUtils.showKeyboard(mCommentInput);
    }

    /**
     * The submit button is enabled at full alpha only while the input has text; the isEnabled
     * checks skip updates when the state is already right.
     */
    @OnTextChanged
    void commentInputTextChanged(final CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            if (!mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 1.0f);
                mSubmitComment.setEnabled(true);
            }
        } else {
            if (mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 0.5f);
                mSubmitComment.setEnabled(false);
            }
        }
    }

    /**
     * Sends the raw text, the post-as-admin switch, the mentions parsed from the input and the
     * group name and privacy. The input is cleared only on success, so a failure keeps the text
     * for another try.
     */
    @OnClick
    void submitCommentClick() {
        final String comment = mCommentInput.getText().toString();

        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageSubmitting"));

        String postGroup = "";
        String groupPrivacy = "";
        if (viewModel != null && viewModel.getGroup() != null) {
            postGroup = viewModel.getGroup().getName();
            groupPrivacy = viewModel.getGroup().getPrivacy();
        }

        modelHandler
                .addComment(linkId, "link", comment,
                        mPostAsAdminSwitch.isChecked(), Utils.getMentions(mCommentInput),
                        postGroup, groupPrivacy)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> onCommentSubmitted(o), e -> onCommentSubmitError(e));
    }

    /**
     * Success goes through the public onCommentPosted.
     */
    private void onCommentSubmitted(final Object o) throws Exception {
        onCommentPosted();
    }

    private void onCommentSubmitError(final Throwable e) throws Exception {
        showError(e);
    }

    /**
     * Lists the post's viewers and likers under the matching heading.
     */
    @OnClick
    void onTotalViewersClick() {
        showUserList(linkId, stringProvider.get("Viewers"));
    }

    @OnClick
    void onTotalLikesClick() {
        showUserList(linkId, stringProvider.get("Likers"));
    }

    /**
     * post new comment callback. reset the text field and reload the comments
     */
    public void onCommentPosted() {
        // Dismisses the submit dialog before loadPost(true) stores its own refresh dialog in
        // progressDialog.
        progressDialog.dismiss();
        mCommentInput.setText("");
        ViewUtils.hideKeyboard(this);
        scrollToBottom = true;
        reloadComments = true;
        // Clearing the adapter and resetting lastCommentId makes the next comment load start over,
        // and scrollToBottom and reloadComments are set for that reload; bit 1 tells the caller
        // the comment count changed.
        commentAdapter.clearComments();
        lastCommentId = null;
        moreComments.setVisibility(View.VISIBLE);
        loadPost(true);

        changes = 1 | changes;
    }

    /**
     * handle failure response
     */
    public void showError(final Throwable errorThrow) {
        progressDialog.dismiss();
        // The toast text comes from ErrorUtil for the given throwable.
        Toast.makeText(this, ErrorUtil.INSTANCE
                .getErrorMessage(errorThrow), Toast.LENGTH_SHORT).show();
    }

    public void updateLoveState(final boolean isLove,
                                 final Throwable throwable) {
        // The handler's count is adjusted first, then the loved flag is stored and the post
        // reloads without a dialog.
        if (isLove) {
            modelHandler.incrementLoveCount();
        } else {
            modelHandler.decrementLoveCount();
        }

        setLoved(isLove);
        loadPost(false);

        // Only a request that did not fail comes here, and bit 2 records it.
        changes = changes | 2;
    }

    /**
     * Example: a comment added and the post loved give changes 3, so the result carries id,
     * position, totalComments and loved. With changes 0 no result is set. Building the result
     * reads viewModel, so it relies on a post that has loaded.
     */
    @Override
    public void finish() {
        // From a notification, the main screen is opened with its parent stack and the deleted
        // extra instead of a caller result.
        if (fromNotification) {
            final Intent intent = MainActivity.Companion.newIntent(this);
            // The deleted flag is only set by a successful delete.
            if (postDeleted) {
                intent.putExtra("deleted", true);
            }
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(intent)
                    .startActivities();
        } else {
            if (changes != 0) {
                final Intent result = new Intent();
                result.putExtra("id", viewModel.getId());
                result.putExtra("position", position);
                if ((changes & 1) == 1) {
                    result.putExtra("totalComments", viewModel.getCommentCount());
                }
                if ((changes & 2) == 2) {
                    result.putExtra("loved", isLoved());
                }
                if (postDeleted) {
                    result.putExtra("deleted", true);
                }
                if ((changes & 4) == 4) {
                    result.putExtra("pin_post", true);
                }
                if ((changes & 5) == 5) {
                    result.putExtra("edited", true);
                }
                setResult(RESULT_OK, result);
            }

            super.finish();
        }
    }

    /**
     * Shows the shared progressDialog while the delete runs.
     */
    @Override
    protected void deleteComment(final String commentId) {
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageDeleting"));

        modelHandler
                .deleteComment(linkId, commentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> onCommentDeleted(commentId, o), e -> onCommentDeleteError(e));
    }

    /**
     * Removes the row saved in commentPosition, reloads the post for the new count and sets bit 1.
     * The analytics call parses commentId with Integer.parseInt, which throws
     * NumberFormatException for a non-numeric id.
     */
    private void onCommentDeleted(final String commentId,
                                   final Object o) throws Exception {
        progressDialog.dismiss();
        commentAdapter.removeItem(commentPosition);
        loadPost(true);

        AnalyticProvider.trackCommentDeleted(linkId, groupId, Integer.parseInt(commentId));
        changes = changes | 1;
    }

    /**
     * The comment row stays when the delete fails.
     */
    private void onCommentDeleteError(final Throwable e) throws Exception {
        progressDialog.dismiss();
        e.printStackTrace();
        AppLogger.Companion.error(TAG, "Failed deleting comment");
        Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * The base class gets the id of the post shown here through this method.
     */
    @Override
    protected int getPostId() {
        return linkId;
    }

    /**
     * Label ids and the group name are collected only when the post has a group; group id, name
     * and type for the composer come from the handler. The composer is started with request code
     * 99.
     */
    @Override
    protected void startEdit() {
        ArrayList<Integer> linkLabels = new ArrayList<>();
        String linkGroup = "";
        if (viewModel.getGroup() != null) {
            for (int i = 0; viewModel.getLabels() != null && i < viewModel.getLabels().length; i++) {
                linkLabels.add(viewModel.getLabels()[i].getId());
            }
            linkGroup = viewModel.getGroup().getName();
        }
        startActivityForResult(PostComposerV2Activity.Companion.createIntent(this,
                getPostId(),
                modelHandler.getGroupId(),
                modelHandler.getGroupName(),
                modelHandler.getGroupType(),
                linkLabels,
                linkGroup,
                false,
                false,
                true,
                true,
                viewModel.getDescription(),
                toTaggedUsers(viewModel.getTaggedUsers()),
                toArrayList(viewModel.getMentions()),
                new ArrayList<String>(),
                null),
                99);
    }

    /**
     * Opens the external share dialog for this post with the group id from the caller.
     */
    @Override
    protected void showShareDialog(int groupId) {
        ExternalShareDialogFragment
                .ForActivity
                .newInstance(2, viewModel, groupId)
                .show(getSupportFragmentManager(), "dialog");
    }

    /**
     * The tweet text is the description, a newline, then the URL; string concatenation writes
     * "null" for a missing description. Request code 900.
     */
    @Override
    protected void shareToTwitter() {
        final Intent intent = new TweetComposer.Builder(this)
                .text(viewModel.getDescription() + "\n" + viewModel.getUrl())
                .createIntent();
        startActivityForResult(intent, 900);
    }

    /**
     * Logs in through FacebookUtil first; the post goes out only in the token callback.
     */
    @Override
    protected void shareToFacebook(final String postMessage) {
        FacebookUtil.login(this, callbackManager, token -> postToFacebook(postMessage, token));
    }

    /**
     * Builds a Graph API POST to me/feed with message, link and picture parameters and runs it
     * asynchronously; the progress dialog stays up until onFacebookShareResult.
     */
    private void postToFacebook(final String postMessage, final AccessToken token) {
        final ProgressDialog dialog = ViewUtils.showProgressDialog(this, stringProvider.get("LoadingFacebook"));
        final GraphRequest request = GraphRequest
                .newPostRequest(token,
                        "me/feed",
                        null,
                        response -> onFacebookShareResult(dialog, response));

        final Bundle parameters = new Bundle();
        parameters.putString("message", postMessage);
        parameters.putString("link", viewModel.getUrl());
        parameters.putString("picture", viewModel.getImageUrl());
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Only a response without an error records the share through shareTo; a failure there is only
     * printed.
     */
    private void onFacebookShareResult(final ProgressDialog dialog, final GraphResponse response) {
        dialog.dismiss();
        if (response.getError() == null) {
            Toast.makeText(this, stringProvider.get("SuccessShareFacebook"), Toast.LENGTH_SHORT).show();
            modelHandler.shareTo(getPostId(), 0)
                    .compose(bindToLifecycle())
                    .subscribe(o -> ignoreResult(o), Throwable::printStackTrace);
        } else {
            Toast.makeText(this, stringProvider.get("FailToShareFacebook"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs a loaded post with a group, because the payload reads the author and group from
     * viewModel. The server answers with a token that onShareTokenLoaded puts into a share link.
     */
    @OnClick
    void shareLink() {
        Organization organization = new Organization(PrefShareUtil.INSTANCE
                .getOrgName(), PrefShareUtil.INSTANCE
                .getOrgLogoUrl());
        Post post = new Post(linkId, "link");
        User user = new User(viewModel.getAuthor().getName(), viewModel.getAuthor().getPictureUrl());
        Group group = new Group(viewModel.getGroup().getId(), viewModel.getGroup().getName());

        SharePayload payload = new SharePayload(organization, post, user, group);

        modelHandler.sharePost(payload.getPost().getId(), payload)
                .compose(bindToLifecycle())
                .subscribe(dataModel -> onShareTokenLoaded(dataModel), e -> Toast.makeText(this,
                        stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show());
    }

    /**
     * The data is cast to TokenDataModel; when it is null nothing is shared. Otherwise a
     * plain-text ACTION_SEND intent carries a URL holding the token.
     */
    private void onShareTokenLoaded(final DataModel dataModel)
            throws Exception {
        TokenDataModel tokenDataModel = (TokenDataModel) dataModel.getData();
        if (tokenDataModel != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://web.example/posts?token=" + tokenDataModel.getToken());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
    }

    private static void ignoreResult(final Object result) throws Exception {
        ;
    }

    private static void onDescriptionClick() {
        ;
    }
}
