/*
 * Shows a single video post and lets the user act on it: love it, comment on it, delete or edit
 * it, share it, and download it. onCreate reads the launching extras, prepares the views and calls
 * loadPost. When loadPost succeeds it stores the fetched VideoViewModel, binds it through
 * bindPost, and then lets the base class decide whether to page in comments through loadComments.
 * Most actions go through modelHandler and are bound to the activity lifecycle. After an action
 * succeeds, the post is usually fetched again and a bit is set in the inherited changes field.
 * finish turns those bits into a result for the caller, unless the screen was opened from a
 * notification.
 */
package co.norrilin.android.ui.post.video;

import android.app.ProgressDialog;
import android.content.Context;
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
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.VideoDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.util.ImageUtils;
import co.norrilin.android.ui.video.VideoPlayerActivity;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.FacebookUtil;
import co.norrilin.android.util.LinkClickMovementMethod;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.StringHtmlUtil;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.DownloadService;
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
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.android.viewmodel.VideoViewModel;
import co.norrilin.culture.pegadaian.R;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nineoldandroids.view.ViewHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds on LoveableDetailActivity, which supplies the shared fields used here. These include
 * changes, postDeleted, reloadComments, lastCommentId, groupId, the comment adapter and the author
 * and comment views. The post-specific loading, binding and actions are overridden in this class.
 */
public class VideoDetailActivity extends LoveableDetailActivity {
    private static final String TAG = "VideoDetailActivity";

    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.caption)
    TextView mCaption;
    @BindView(R.id.play_button)
    ImageView mPlayButton;
    @BindView(R.id.love_button)
    NewLoveButton loveButton;
    @BindView(R.id.submit_comment)
    protected Button submitComment;
    @BindView(R.id.share_button)
    LinearLayout shareButton;
    @BindView(R.id.text_view_repost)
    protected TextView textViewRepost;
    /**
     * Read from the "id" extra and is -1 when the extra is missing. Every load, love, comment,
     * delete and share request is keyed by this value.
     */
    private int postId;
    /**
     * The comment page request is kept as a Disposable instead of being bound to the lifecycle.
     * onDestroy disposes it and sets it to null, and both callbacks return at once when they find
     * it null.
     */
    private Disposable commentsDisposable;
    /**
     * Read from the "position" extra and sent back unchanged in the result, so the caller can find
     * the list row that opened this screen.
     */
    private int listPosition;
    /**
     * One dialog field is shared by loadPost, submitCommentClick and deleteComment. Each of them
     * replaces it with a new dialog, and resetCommentInput and showError dismiss whichever dialog
     * it holds at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * When true, finish rebuilds the main back stack instead of returning a result.
     */
    private boolean fromNotification;
    private VideoViewModel viewModel;
    /**
     * Recorded by the long-press listener, so that deleteComment can remove the same adapter row
     * once the server confirms the delete.
     */
    private int commentPosition;
    /**
     * Passed on to the original-post screen in openOriginalPost, and used as the first saved state
     * before the server value arrives.
     */
    private boolean fromSavedPostList;
    private VideoDetailModelHandler modelHandler;

    /**
     * The order matters. modelHandler must exist before any load, and the extras must be read
     * before loadPost uses postId. Setting reloadComments to true makes the first successful load
     * fetch the first page of comments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modelHandler = new VideoDetailModelHandler(this);
        setContentView(R.layout.activity_video_detail);
        setTitle(stringProvider.get("Video"));
        readIntentExtras();
        setupViews(savedInstanceState);
        // Nested scrolling is turned off on the comment list, presumably so the list moves with
        // the surrounding scroll view.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        reloadComments = true;
        loadPost(true);
    }

    /**
     * With onCreate set to true, a blocking "refreshing" dialog is shown. With false, the post is
     * fetched again silently, which is how the love and unlove paths refresh counters. The call
     * does nothing once the activity is finishing.
     */
    @Override
    public void loadPost(boolean onCreate) {
        if (isFinishing()) {
            return;
        }
        if (onCreate) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageRefreshing"));
        }
        modelHandler.loadFeed(postId, onCreate)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(model -> {
                    // A response can arrive after finish has been called, and binding the views at
                    // that point is skipped.
                    if (isFinishing()) {
                        return;
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // If the launching intent carried a "loved" extra, the value set in setupViews
                    // is kept. Otherwise the server's loved flag is used.
                    if (!getIntent().getExtras().containsKey("loved")) {
                        setLoved(model.getVideo().isLoved());
                    }
                    // viewModel has to be assigned before refreshOptionsMenu runs, because
                    // onCreateOptionsMenu reads viewModel.canEdit().
                    viewModel = model.getVideo();
                    setPostType(viewModel.getPostType());
                    refreshOptionsMenu();
                    bindPost(onCreate);
                    showContent();
                    loadCommentsIfNeeded();
                }, e -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                    // HTTP status codes are mapped as follows: 404 shows "not found" and 422 shows
                    // "unavailable". Any other code, and any error that is not an HTTP error,
                    // shows a generic toast.
                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        switch (httpException.code()) {
                            case 404:
                                showPostNotFound();
                                break;
                            case 422:
                                showPostUnavailable();
                                break;
                            default:
                                Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT)
                                        .show();
                                break;
                        }
                    } else {
                        Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }


    /**
     * The listener is attached again after each page of comments. A long press stores the row
     * position and opens the options dialog for that comment and its author.
     */
    public void bindCommentListener() {
        commentAdapter.setLongClickListener((item, position) -> {
            commentPosition = position;
            CommentOptionsDialogFragment.ForActivity
                    .newInstance(
                            commentAdapter.getComment(position),
                            commentAdapter.getComment(position).getUserId(), 0
                    )
                    .show(getSupportFragmentManager(), "commentOptionsDialog");
        });
    }

    /**
     * When an extra is missing, the defaults are an id of -1, a position of -1, and false for both
     * flags.
     */
    private void readIntentExtras() {
        postId = getIntent().getIntExtra("id", -1);
        listPosition = getIntent().getIntExtra("position", -1);
        fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        fromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);
        // This saved state is only provisional. bindPost later replaces it with
        // viewModel.isSavedPost().
        setSaved(fromSavedPostList);
    }

    /**
     * The link color in the caption comes from the stored primaryColor preference, with the app
     * resource color as the fallback. The submit button starts out disabled at half alpha until
     * text is typed. A saved instance state restores changes and loved, so unreported changes
     * survive recreation. Without one, the "loved" extra seeds the love state.
     */
    private void setupViews(Bundle savedInstanceState) {
        int color = Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color)));
        mCaption.setLinkTextColor(color);
        ColorUtil.applyPrimaryColor(submitComment);
        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState != null) {
            this.changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
    }

    /**
     * The keys written here match the ones that setupViews reads back after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("changes", changes);
        outState.putBoolean("loved", isLoved());
        super.onSaveInstanceState(outState);
    }

    /**
     * The edit menu is inflated only after a post has loaded and the server allows editing. Before
     * that, viewModel is null and the base menu is used.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (viewModel != null && viewModel.canEdit()) {
            getMenuInflater().inflate(R.menu.content_detail, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Copies the loaded viewModel into the views. It also fills in the inherited fields that the
     * post options and analytics rely on.
     */
    @Override
    protected void bindPost(boolean onCreate) {
        if (isFinishing()) {
            return;
        }
        UserViewModel user = viewModel.getAuthor();
        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(user.getFullName(), user.getPictureUrl(), mAuthorPicture);

        mAuthorName.setText(user.getFullName());
        mJobTitle.setText(user.getJobTitle());
        // An empty job title hides both the title and the separator dot, so the author line does
        // not end with a dot.
        if (TextUtils.isEmpty(user.getJobTitle())) {
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        } else {
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(user.getJobTitle())) {
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        } else {
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        // groupId and visibilityType are kept in fields for later use by the analytics calls in
        // deleteComment and downloadVideo.
        if (viewModel.getGroup() != null) {
            groupId = viewModel.getGroup().getId();
            visibilityType = viewModel.getGroup().getPrivacy();
            groupName.setText(viewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        } else {
            groupInfoContainer.setVisibility(View.GONE);
        }
        mCreatedAt.setText(Utils.formatDate(viewModel.getCreatedAt()));
        ImageUtils.loadImage(this, viewModel.getThumbnailUrl(), mPicture, null, null);
        // There are four caption cases. Caption with a non-empty mentions list shows "body —
        // names". Mentions only shows just the tagged names. Caption only shows the caption with
        // hashtag and mention spans. Anything else hides the view. For example, an empty caption
        // with an empty mentions list still passes the outer check, because the list is not null,
        // but the inner else hides the view.
        if (!TextUtils.isEmpty(viewModel.getCaption()) || viewModel.getMentions() != null) {

            if (viewModel.getMentions() != null && !viewModel.getMentions().isEmpty() && !TextUtils.isEmpty(viewModel.getCaption())) {
                EmployeeSelected[] mentions =
                        AppUtils.toEmployeeArray(viewModel.getMentions());
                Spannable body = Utils.buildSpannable(viewModel.getCaption(), new OnHashtagListenerImpl(), viewModel.getMentions(), new OnMentionListenerImpl());
                CharSequence mentionsText = AppUtils.buildTaggedNames(this, mentions, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mCaption.setText(TextUtils.concat(body, " — ", mentionsText));
            } else if (viewModel.getMentions() != null && !viewModel.getMentions().isEmpty() && TextUtils.isEmpty(viewModel.getCaption())) {
                EmployeeSelected[] mentions =
                        AppUtils.toEmployeeArray(viewModel.getMentions());
                CharSequence mentionsText = AppUtils.buildTaggedNames(this, mentions, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mCaption.setText(mentionsText);
            } else if (!TextUtils.isEmpty(viewModel.getCaption())) {
                mCaption.setText(Utils.buildSpannable(viewModel.getCaption(),
                        new OnHashtagListenerImpl(), viewModel.getMentions(), new OnMentionListenerImpl()));
            } else {
                mCaption.setVisibility(View.GONE);
            }
            // A link movement method is needed for the spans in the caption to respond to taps.
            mCaption.setMovementMethod(LinkClickMovementMethod.getInstance());
        } else {
            mCaption.setVisibility(View.GONE);
        }
        if (viewModel.getLabels() != null) {
            bindLabels(viewModel.getLabels());
        } else {
            mLabelContainer.setVisibility(View.GONE);
        }
        // The comment count, saved state and love info all come from the freshly loaded post. This
        // is how a refetch after a love or a comment updates the counters.
        bindCommentCount(viewModel.getCommentCount(), onCreate);
        setSaved(viewModel.isSavedPost());
        setupLoveInfo(viewModel.getLikeCount(), postId, viewModel);
        updateCounters();
        if (viewModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);
        } else {
            editedView.setVisibility(View.GONE);
        }
        // A repost gets an underlined line, "Original post by 'author' from 'group'". Tapping it
        // opens the original post.
        if (viewModel.isRepost()) {
            String repostBy = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", viewModel.getOriginalAuthorName(), "from", viewModel.getOriginalGroup().getName());
            textViewRepost.setText(StringHtmlUtil.fromHtml(repostBy));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener(this::openOriginalPost);
        } else {
            textViewRepost.setVisibility(View.GONE);
        }
        // Sharing is offered only for group id -1 or for groups whose privacy is "open" or
        // "open_moderated". When the share button is hidden, the love button moves from start
        // alignment to center.
        if (viewModel.getGroup().getId() == -1 || viewModel.getGroup().getPrivacy().equals("open") || viewModel.getGroup().getPrivacy().equals("open_moderated")) {
            shareButton.setVisibility(View.VISIBLE);
            loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            shareButton.setVisibility(View.GONE);
            loveButton.setGravity(Gravity.CENTER);
        }
        // The base class reads these four fields when it builds the post options.
        pinned = viewModel.isPinned();
        canPin = viewModel.canPin();
        sharable = viewModel.isShareable();
        editable = viewModel.canEdit();
        setupPostOptions(postId , viewModel.canEdit(), viewModel.canDelete(), viewModel.canReport(), viewModel.isRepost(),
                viewModel.isPinned(), viewModel.isOwner(),
                viewModel.canPin(), viewModel.isCommentable(), viewModel.isShareable(),
                viewModel.isHighlighted(), viewModel.canHighlight(), 8);
    }

    /**
     * Opens a new instance of this same screen for the original post's id, and passes on the
     * saved-list flag.
     */
    private void openOriginalPost(View v) {
        Intent intent = new Intent(this, VideoDetailActivity.class);
        intent.putExtra("id", viewModel.getOriginalPostId());
        intent.putExtra("isFromSavedPostList", fromSavedPostList);
        startActivity(intent);
    }

    /**
     * Comments are loaded in pages, using lastCommentId as the cursor. A null cursor asks for the
     * first page, which is what resetCommentInput sets up.
     */
    @Override
    protected void loadComments(boolean onCreate) {
        super.loadComments(onCreate);
        mCommentsLoading.setVisibility(View.VISIBLE);
        commentsDisposable = FeedProvider.getInstance(this).getComments(postId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> {
                    if (commentsDisposable == null) {
                        return;
                    }
                    // The cursor becomes the id of the last comment in the response, before the
                    // list is reversed. For example, ids [30, 29, 28] leave lastCommentId at 28,
                    // and the adapter then receives [28, 29, 30].
                    for (BaseCommentViewModel comment : comments) {
                        lastCommentId = comment.getId();
                    }
                    Collections.reverse(comments);
                    commentAdapter.addComments(comments);
                    // An empty page means there is nothing older to fetch, so the "more comments"
                    // control is hidden.
                    if (comments.size() == 0) {
                        moreComments.setVisibility(View.GONE);
                    }
                    if (mCommentsLoading != null) {
                        mCommentsLoading.setVisibility(View.GONE);
                    }
                    bindCommentListener();
                }, e -> {
                    if (commentsDisposable == null) {
                        return;
                    }
                    e.printStackTrace();
                    if (mCommentsLoading != null) {
                        mCommentsLoading.setVisibility(View.GONE);
                    }
                    Toast.makeText(this, StringProvider.getInstance().get("MessageSometingWrong"), Toast.LENGTH_SHORT)
                            .show();
                });
    }

    /**
     * On success, the result bits and the deleted flag are set before finish, so the caller is
     * told to drop the post. On failure, the dialog is closed and the screen stays open.
     */
    @Override
    protected void deletePost() {
        final ProgressDialog dialog =
                ViewUtils.showProgressDialog(this, stringProvider.get("MessageDeleting"));
        dialog.show();
        modelHandler.deletePost(postId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(v -> {
                    dialog.dismiss();
                    // Bits 1 and 2 are set so a result is sent, and the deleted flag marks the
                    // post as deleted for finish.
                    changes |= 3;
                    postDeleted = true;
                    finish();
                }, e -> {
                    dialog.dismiss();
                    AppLogger.Companion.error(TAG, "Failed deleting video");
                    Toast.makeText(getApplicationContext(), stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Opens the profile of the post's author by user id.
     */
    @OnClick
    void authorPictureClick() {
        startActivity(UserProfileV2Activity.Companion.newIntent(this, viewModel.getAuthor().getId()));
    }

    /**
     * A group id of -1 sends the user to the general feed. Any other id opens that group's detail
     * screen.
     */
    @OnClick
    void groupClick() {
        if (viewModel != null) {
            if (viewModel.getGroup().getId() == -1) {
                startActivity(new Intent(this, GeneralFeedActivity.class));
            } else {
                Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", viewModel.getGroup().getId());
                startActivity(intent);
            }
        }
    }

    /**
     * Playback is handed off to a separate player screen, which receives the video URL.
     */
    @OnClick
    void videoClick(View v) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("PARAM_VIDEO_URL", viewModel.getUrl());
        startActivity(intent);
    }

    @OnClick
    void loveButtonClick() {
        // The state is read before the request starts. Success flips from this captured value and
        // failure restores it, not whatever isLoved() returns by then.
        boolean loved = isLoved();
        String name = "";
        String visibility = "";
        // When there is no loaded post or no group, the group name and privacy sent with the
        // request stay as empty strings.
        if (viewModel != null && viewModel.getGroup() != null) {
            name = viewModel.getGroup().getName();
            visibility = viewModel.getGroup().getPrivacy();
        }
        if (!loved) {
            // The item type sent with both love and unlove is "media".
            modelHandler.loveItem(postId, "media", name, visibility)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(v -> {
                        setLoved(!loved, null);
                    }, e -> {
                        updateLoveButton(loved);
                        e.printStackTrace();
                    });
        } else {
            modelHandler.unloveItem(postId, "media", name, visibility)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(v -> {
                        setLoved(!loved, null);
                    }, e -> {
                        updateLoveButton(loved);
                        e.printStackTrace();
                    });
        }
        // The button flips at once, before the server answers. setLoved then sets the stored state
        // when the request succeeds; a failure sets the button back.
        updateLoveButton(!isLoved());
    }

    /**
     * Moves focus to the comment box and opens the keyboard. Nothing is sent at this point.
     */
    @OnClick
    void commentButtonClick() {
        mCommentInput.requestFocus();
        ViewUtils.showKeyboard(mCommentInput);
    }

    /**
     * Changes the button's enabled state and alpha only when the input switches between empty and
     * non-empty, not on every keystroke.
     */
    @OnTextChanged
    void commentInputTextChanged(CharSequence s) {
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
     * The comment goes out with the post-as-admin switch state, the mentions found in the input,
     * and the group name and privacy. On success the input and the comment list are reset, and on
     * failure the server's error message is shown.
     */
    @OnClick
    void submitCommentClick() {
        String comment = mCommentInput.getText().toString();
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageSubmitting"));
        String name = "";
        String visibility = "";
        if (viewModel != null && viewModel.getGroup() != null) {
            name = viewModel.getGroup().getName();
            visibility = viewModel.getGroup().getPrivacy();
        }

        modelHandler.addComment(postId, "media", comment, mPostAsAdminSwitch.isChecked(), Utils.getMentions(mCommentInput), name, visibility)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(v -> {
                    resetCommentInput();
                }, e -> {
                    showError(e);
                });
    }

    @OnClick
    void onTotalViewersClick() {
        showUserList(postId, stringProvider.get("Viewers"));
    }

    @OnClick
    void onTotalLikesClick() {
        showUserList(postId, stringProvider.get("Likers"));
    }

    /**
     * Clearing the adapter and setting the cursor to null makes the next comment load start again
     * from the first page. scrollToBottom and reloadComments ask the base class to reload the
     * comments and scroll down once the post has been fetched again.
     */
    public void resetCommentInput() {
        progressDialog.dismiss();
        mCommentInput.setText("");
        ViewUtils.hideKeyboard(this);
        scrollToBottom = true;
        reloadComments = true;
        commentAdapter.clearComments();
        lastCommentId = null;
        moreComments.setVisibility(View.VISIBLE);
        // loadPost(true) shows a progress dialog again while the post reloads, and the comment
        // bit is set for the caller.
        loadPost(true);
        changes |= 1;
    }

    /**
     * Closes the shared dialog and shows the message that ErrorUtil derives from the error.
     */
    public void showError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT)
                .show();
    }

    public void setLoved(boolean loved, Throwable e) {
        // A love calls countLove and an unlove calls countUnlove before the detail is fetched
        // again. loadPost(false) refetches without the progress dialog.
        if (loved) {
            modelHandler.countLove();
        } else {
            modelHandler.countUnlove();
        }
        setLoved(loved);
        loadPost(false);
        // Only a request that succeeded comes here, and the loved bit records it for the caller.
        changes |= 2;
    }

    /**
     * When opened from a notification, no result is returned. MainActivity is started with its
     * parent stack, and the "deleted" extra is added if the post was removed.
     */
    @Override
    public void finish() {
        if (fromNotification) {
            Intent intent = MainActivity.Companion.newIntent(this);
            // Deletion sets both low bits (changes |= 3), so a deleted post also reports
            // totalComments and loved. The deleted extra is sent only when the deleted flag is set.
            if (postDeleted) {
                intent.putExtra("deleted", true);
            }
            TaskStackBuilder.create((Context) this).addNextIntentWithParentStack(intent).startActivities();
        } else {
            // If changes is 0, no result is set. For example, changes = 2 after a love sends only
            // id, position and loved.
            if (changes != 0) {
                Intent intent = new Intent();
                // The bits of changes map to extras: 1 adds totalComments, 2 adds loved, the
                // deleted flag adds deleted, 4 adds pin_post, 5 adds edited. For example, changes = 5 sets bits 4
                // and 1, so it sends totalComments, pin_post and edited.
                intent.putExtra("id", viewModel.getId());
                intent.putExtra("position", listPosition);
                if ((changes & 1) == 1) {
                    intent.putExtra("totalComments", viewModel.getCommentCount());
                }
                if ((changes & 2) == 2) {
                    intent.putExtra("loved", isLoved());
                }
                if (postDeleted) {
                    intent.putExtra("deleted", true);
                }
                if ((changes & 4) == 4) {
                    intent.putExtra("pin_post", true);
                }
                if ((changes & 5) == 5) {
                    intent.putExtra("edited", true);
                }
                setResult(RESULT_OK, intent);
            }
            super.finish();
        }
    }

    /**
     * On success the row stored in commentPosition is removed and the post is fetched again, so
     * the comment count updates. The comment id is parsed as an int for analytics, and bit 1
     * records the count change.
     */
    @Override
    protected void deleteComment(final String commentId) {
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.get("MessageDeleting"));
        modelHandler.deleteComment(postId, commentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(v -> {
                    progressDialog.dismiss();
                    commentAdapter.removeItem(commentPosition);
                    loadPost(true);
                    AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(commentId));
                    changes |= 1;
                }, e -> {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    AppLogger.Companion.error(TAG, "Failed deleting comment");
                    Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected int getPostId() {
        return postId;
    }

    /**
     * The composer is opened in edit mode, using request code 99. It receives the current caption,
     * tagged users and mentions, the group details from modelHandler, and the label ids of a
     * grouped post.
     */
    @Override
    protected void startEdit() {
        ArrayList<Integer> labelIds = new ArrayList<>();
        String groupTitle = "";

        // Label ids are collected only when the post is in a group. Otherwise the composer
        // opens with an empty list and an empty group name.
        if (viewModel.getGroup() != null) {
            // The loop also checks that getLabels() is not null on each pass, so a grouped post
            // without labels adds nothing.
            for (int i = 0; viewModel.getLabels() != null && i < viewModel.getLabels().length; i++) {
                labelIds.add(viewModel.getLabels()[i].getId());
            }
            groupTitle = viewModel.getGroup().getName();
        }

        startActivityForResult(PostComposerV2Activity.Companion.createIntent(
                this, getPostId(), modelHandler.getGroupId(),
                modelHandler.getGroupName(), modelHandler.getGroupType(),
                labelIds, groupTitle, false, false, true,
                true, viewModel.getCaption(), toTaggedUsers(viewModel.getTaggedUsers()),
                toArrayList(viewModel.getMentions()),
                new ArrayList<>(), null), 99);
    }

    /**
     * Labels and actions are parallel lists, where each index pairs a title with its action.
     * Download goes in first, and the base options follow.
     */
    @Override
    protected void addPostOptions(List<String> labels, List<Runnable> actions) {
        labels.add(stringProvider.get("Download"));
        actions.add(this::downloadVideo);
        super.addPostOptions(labels, actions);
    }

    /**
     * The shared external-share dialog is opened with the loaded post and the given id.
     */
    @Override
    protected void showShareDialog(int videoId) {
        ExternalShareDialogFragment.ForActivity.newInstance(8, viewModel, videoId)
                .show(getSupportFragmentManager(), "dialog");
    }

    /**
     * The local video URI is resolved on an io thread, because that work may touch the network or
     * storage. The tweet composer is then opened on the main thread with the caption and the URI,
     * using request code 900. A failure closes the dialog and shows the Twitter failure message.
     */
    @Override
    protected void shareToTwitter() {
        final ProgressDialog progDialog = ViewUtils.showProgressDialog(this, stringProvider.get("Loading"));
        Observable.<Object>create(e -> {
            e.onNext(Utils.getVideoUri(VideoDetailActivity.this, viewModel.getUrl()));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    progDialog.dismiss();
                    Intent intent = new TweetComposer.Builder(VideoDetailActivity.this)
                            .text(viewModel.getCaption())
                            .image(((Uri) o))
                            .createIntent();
                    startActivityForResult(intent, 900);
                }, e -> {
                    e.printStackTrace();
                    progDialog.dismiss();
                    Toast.makeText(VideoDetailActivity.this, stringProvider.get("FailToShareTwitter"), Toast.LENGTH_SHORT)
                            .show();
                });
    }

    /**
     * Builds a share payload from the organization name and logo saved in preferences, the post id
     * with type "video", the author's name and picture, and the group's id and name.
     */
    @OnClick
    void shareLink() {

        Organization org
                = new Organization(PrefShareUtil.INSTANCE.getOrgName(),
                PrefShareUtil.INSTANCE.getOrgLogoUrl());

        Post post = new Post(postId, "video");

        User user = new User(viewModel.getAuthor().getFullName(), viewModel.getAuthor().getPictureUrl());

        Group group = new Group(viewModel.getGroup().getId(), viewModel.getGroup().getName());

        SharePayload payload = new SharePayload(org, post, user, group);

        // The server returns a token that is turned into a shareable link. A response without data
        // does nothing, and failures show a generic message.
        modelHandler.sharePost(payload.getPost().getId(), payload)
                .compose(bindToLifecycle())
                .subscribe(
                        resp -> {
                            // The response data is cast to TokenDataModel. When the data is null,
                            // nothing happens.
                            TokenDataModel tokenDataModel = (TokenDataModel) resp.getData();
                            if (tokenDataModel != null) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "https://web.example/posts?token=" + tokenDataModel.getToken()
                                );
                                sendIntent.setType("text/plain");
                                startActivity(sendIntent);
                            }
                        }, r -> {
                            Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                        }
                );
    }

    /**
     * The video is resolved to a local URI only after the Facebook login callback returns a token.
     * The video is then shared through ShareApi with the given text as its description. Only a
     * successful share is reported back to the server through shareTo. A cancel just closes the
     * dialog, and an error shows the Facebook failure message.
     */
    @Override
    protected void shareToFacebook(final String text) {
        FacebookUtil.login(this, callbackManager, accessToken -> {
            final ProgressDialog progDialog = ViewUtils.showProgressDialog(this, stringProvider.get("Loading"));
            Observable.<Object>create(e -> {
                e.onNext(Utils.getVideoUri(this, viewModel.getUrl()));
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        progDialog.dismiss();
                        ShareVideo shareVideo = new ShareVideo.Builder()
                                .setLocalUrl((Uri) o)
                                .build();
                        ShareVideoContent content = new ShareVideoContent.Builder()
                                .setVideo(shareVideo)
                                .setContentDescription(text)
                                .build();
                        final ProgressDialog loadingDialog
                                = ViewUtils.showProgressDialog(this, stringProvider.get("LoadingFacebook"));
                        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
                            @Override
                            public void onSuccess(Sharer.Result result) {
                                loadingDialog.dismiss();
                                Toast.makeText(VideoDetailActivity.this, stringProvider.get("SuccessShareFacebook"), Toast.LENGTH_SHORT)
                                        .show();
                                modelHandler.shareTo(getPostId(), 0).compose(bindToLifecycle())
                                        .subscribe(v -> {
                                        }, r -> r.printStackTrace());
                            }

                            @Override
                            public void onCancel() {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(FacebookException error) {
                                loadingDialog.dismiss();
                                error.printStackTrace();
                                Toast.makeText(VideoDetailActivity.this, stringProvider.get("FailToShareFacebook"), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                    }, e -> {
                        e.printStackTrace();
                        progDialog.dismiss();
                        Toast.makeText(VideoDetailActivity.this, stringProvider.get("FailToShareFacebook"), Toast.LENGTH_SHORT)
                                .show();
                    });
        });
    }

    /**
     * Disposing the comment request and setting it to null stops a late response from touching
     * views that have been destroyed.
     */
    @Override
    protected void onDestroy() {
        if (commentsDisposable != null && !commentsDisposable.isDisposed()) {
            commentsDisposable.dispose();
            commentsDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Records the download for analytics with the post, group and visibility, then hands the video
     * URL to DownloadService and confirms with a toast. The activity does not wait for the
     * download itself.
     */
    public void downloadVideo() {
        AnalyticProvider.trackVideoDownloaded(getPostId(), groupId, visibilityType);
        startService(DownloadService.Companion.createIntent(
                this, getPostId(), viewModel.getUrl()
        ));
        Toast.makeText(this, R.string.downloading_video, Toast.LENGTH_SHORT).show();
    }
}
