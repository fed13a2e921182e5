/*
 * Shows the detail screen for one post. It loads the post by the id in the launching intent, binds
 * the author, group, labels, counters and options, then pages in its comments and lets the user
 * love, comment, share, edit or delete. Network work runs as RxJava streams from the model handler
 * or feed provider, and most are bound to the activity's destroy event. Each successful change ORs
 * a bit into the inherited changes field, and finish turns those bits into result extras for the
 * feed row that opened the screen. viewModel stays null until the first load succeeds.
 */
package co.norrilin.android.ui.post.unknown;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.UnknownDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.widget.DefaultButton;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.FacebookUtil;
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
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.UnknownViewModel;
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

/**
 * Detail screen for posts of the "unknown" type. It answers the comment options dialog through
 * CommentOptionsDialogFragment.Callback and relies on the inherited LoveableDetailActivity views
 * and fields.
 */
public class UnknownDetailActivity extends LoveableDetailActivity
        implements CommentOptionsDialogFragment.Callback {

    private static final String TAG = UnknownDetailActivity.class.getSimpleName();

    /**
     * Set only in onPostLoaded, so it is null until the first post load succeeds;
     * onCreateOptionsMenu, groupClick and the love and comment handlers check for that.
     */
    private UnknownViewModel viewModel;

    private boolean isFromNotification;
    private boolean isFromSavedPostList;
    /**
     * Row index of the post in the calling list, sent back unchanged in the result so the caller
     * can update that row; -1 when the intent has none.
     */
    private int feedPosition;
    /**
     * Post id from the "id" extra, defaulting to -1; every load, comment, love and share request
     * uses it.
     */
    private int postId;
    /**
     * Written by the long-click on a comment and read when the delete succeeds, so the removed row
     * is the one last pressed.
     */
    private int selectedCommentPosition;

    /**
     * Shared by post loads, comment submit and comment delete; each new show overwrites the
     * reference, so a callback dismisses whichever dialog was opened last.
     */
    private ProgressDialog progressDialog;

    private UnknownDetailModelHandler modelHandler;
    /**
     * The only subscription not bound with bindUntilEvent, which is why onDestroy disposes it by
     * hand.
     */
    private Disposable commentsDisposable;

    @BindView(R.id.frame_unknown_container)
    LinearLayout frameUnknownContainer;
    @BindView(R.id.button_update)
    DefaultButton buttonUpdate;
    @BindView(R.id.love_button)
    NewLoveButton loveButton;
    @BindView(R.id.share_button)
    LinearLayout shareButton;
    @BindView(R.id.submit_comment)
    protected Button submitComment;
    @BindView(R.id.text_view_repost)
    protected TextView textViewRepost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modelHandler = new UnknownDetailModelHandler(this);

        setContentView(R.layout.activity_unknown_detail);
        setTitle(stringProvider.getString("Unknown"));

        // Extras must be read before loadPost, which needs postId, and before setupViews, which
        // sets the first love state.
        readIntentExtras();
        setupViews(savedInstanceState);

        // Stops the comment list from taking part in nested scrolling, so it scrolls with the
        // surrounding layout instead of on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // Marks comments for a reload, as onCommentSubmitted does, before the first forced load.
        reloadComments = true;
        loadPost(true);

    }

    private void readIntentExtras() {
        // Missing extras fall back to -1 for id and position and to false for both flags.
        postId = getIntent().getIntExtra("id", -1);
        feedPosition = getIntent().getIntExtra("position", -1);
        isFromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        isFromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);
        setSaved(isFromSavedPostList);
    }

    private void setupViews(Bundle savedInstanceState) {
        // disable sending comments until the activity is fully loaded
        ColorUtil.applyPrimaryButtonColor(submitComment);
        // The submit button starts disabled at half alpha; commentInputTextChanged enables it once
        // the input has text.
        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After a recreation, the saved changes bits and love state win over the intent, so flags
        // gathered before a rotation still reach finish.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
    }

    public void setupCommentClickListener() {
        // Called again after every comment page, because addComments may rebuild the rows and the
        // long-press must open the options dialog for any row.
        commentAdapter.setLongClickListener((View view, int position) -> onCommentClicked(view, position));
    }

    private void onCommentClicked(View view, int position) {
        // Stores the position so onCommentDeleted can remove the same row after the dialog asks
        // for a delete.
        selectedCommentPosition = position;
        CommentOptionsDialogFragment.ForActivity
                .newInstance(commentAdapter.getComment(position), commentAdapter.getComment(position).getUserId(), 0)
                .show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    @Override
    protected void onDestroy() {
        if (commentsDisposable != null) {
            commentsDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("changes", changes);
        outState.putBoolean("loved", isLoved());

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the post has loaded, or when the user may not edit it, only the superclass menu
        // is shown; onPostLoaded calls refreshOptionsMenu once viewModel is set.
        if(viewModel == null || !viewModel.canEdit()) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.content_detail, menu);
        return true;
    }

    @Override
    public void loadPost(boolean forceUpdate) {
        // Skips the request when the activity is closing, so no progress dialog is shown on a
        // dying window.
        if (isFinishing()) {
            return;
        }

        // Only forced loads show a dialog; the reload after a love toggle passes false and stays
        // silent.
        if (forceUpdate) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageRefreshing"));
        }

        modelHandler.loadFeed(postId, forceUpdate)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        model -> onPostLoaded(forceUpdate, model),
                        e -> onPostLoadError(e)
                );

    }

    /**
     * Order matters: viewModel must be set before refreshOptionsMenu reads canEdit and before
     * bindPost reads every field, and comments load only after the content is shown.
     */
    private void onPostLoaded(boolean forceUpdate, FeedViewModel model) throws Exception {
        if (isFinishing()) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setLoved(model.getUnknown().isLoved());
        viewModel = model.getUnknown();
        setPostType(viewModel.getPostType());
        refreshOptionsMenu();
        bindPost(forceUpdate);
        showContent();
        loadCommentsIfNeeded();

    }

    /**
     * HTTP 404 shows the not-found state and 422 the unavailable state; any other status, or a
     * non-HTTP error such as a lost connection, only shows a toast.
     */
    private void onPostLoadError(Throwable e) throws Exception {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        e.printStackTrace();

        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            switch (code) {
                case 404:
                    showPostNotFound();
                    break;
                case 422:
                    showPostUnavailable();
                    break;
                default:
                    Toast.makeText(
                            this,
                            stringProvider.getString("MessageSometingWrong"),
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
            }
        } else {
            Toast.makeText(
                    this,
                    stringProvider.getString("MessageSometingWrong"),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    protected void bindPost(boolean forceUpdate) {
        if (isFinishing()) {
            return;
        }

        // author info
        UserViewModel author = viewModel.getAuthor();
        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), mAuthorPicture);
        mAuthorName.setText(author.getName());
        mJobTitle.setText(author.getJobTitle());

        // The separator dot is hidden along with an empty job title, so no stray dot sits after
        // the name.
        if(TextUtils.isEmpty((author.getJobTitle()))) {
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        } else {
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        if (viewModel.getGroup() != null) {
            // Stores the group id in the inherited field; onCommentDeleted later sends it with the
            // analytics event.
            groupId = viewModel.getGroup().getId();
            groupName.setText(viewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        } else {
            groupInfoContainer.setVisibility(View.GONE);
        }

        mCreatedAt.setText(Utils.formatDate(viewModel.getCreatedAt()));
        if (viewModel.getLabels() != null) {
            bindLabels(viewModel.getLabels());
        } else {
            mLabelContainer.setVisibility(View.GONE);
        }

        // The listener is set again on each bind; setting it replaces the previous one rather than
        // adding a second.
        buttonUpdate.setOnClickListener((view) -> onUpdateButtonClick(view));

        bindCommentCount(viewModel.getCommentCount(), forceUpdate);
        setSaved(viewModel.isSavedPost());
        setupLoveInfo(viewModel.getLikeCount(), postId, viewModel);
        updateCounters();

        if (viewModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);
        } else {
            editedView.setVisibility(View.GONE);
        }
        // For a repost, builds an underlined HTML line of the form Original post by 'name' from
        // 'group'; tapping it opens the original post.
        if (viewModel.isRepost()) {
            String posted = String.format("<u>%s '%s' %s '%s'</u>",
                    "Original post by", viewModel.getOriginalAuthorName(), "from", viewModel.getOriginalGroup().getName());
            textViewRepost.setText(StringHtmlUtil.fromHtml(posted));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener((view) -> onRepostClick(view));
        } else {
            textViewRepost.setVisibility(View.GONE);
        }

        // Sharing is offered only when the post has a group whose id is -1, the id groupClick
        // sends to the general feed, or whose privacy is "open" or "open_moderated". A null group
        // or a private group hides the button and centers the love button.
        if (viewModel.getGroup() != null && (viewModel.getGroup().getId() == -1 || viewModel.getGroup().getPrivacy().equals("open")
                || viewModel.getGroup().getPrivacy().equals("open_moderated"))
                ) {
            shareButton.setVisibility(View.VISIBLE);
            loveButton.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        } else {
            shareButton.setVisibility(View.GONE);
            loveButton.setGravity(Gravity.CENTER);
        }

        // The inherited permission flags are copied first so the options menu and share dialog see
        // the values of this load.
        pinned = viewModel.isPinned();
        canPin = viewModel.canPin();
        sharable = viewModel.isShareable();
        editable = viewModel.canEdit();
        setupPostOptions(postId, viewModel.canEdit(), viewModel.canDelete(), viewModel.canReport(),
                viewModel.isRepost(), viewModel.isPinned(), viewModel.isOwner(), viewModel.canPin(),
                viewModel.isCommentable(), viewModel.isShareable(), viewModel.isHighlighted(),
                viewModel.canHighlight(), -1);
    }

    private void onUpdateButtonClick(View view) {
        // Opens the update flow with argument 1 through the inherited openUpdate.
        openUpdate(1);
    }

    private void onRepostClick(View view) {
        // Opens another instance of this screen for the original post. No position extra is
        // passed, so that instance reports feedPosition -1.
        Intent intent = new Intent(this, UnknownDetailActivity.class);
        intent.putExtra("id", viewModel.getOriginalPostId());
        intent.putExtra("isFromSavedPostList", isFromSavedPostList);
        startActivity(intent);
    }

    /**
     * lastCommentId is the paging cursor: null fetches the first page, and otherwise the page
     * after the last comment received.
     */
    @Override
    protected void loadComments(boolean isPulledToRefresh) {
        super.loadComments(isPulledToRefresh);

        mCommentsLoading.setVisibility(View.VISIBLE);

        // Runs on the IO scheduler and delivers on the main thread, so the callbacks may touch
        // views.
        commentsDisposable = FeedProvider.getInstance(this).getComments(postId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> onCommentsLoaded(comments), e -> onCommentsLoadError(e));
    }

    private void onCommentsLoaded(ArrayList<BaseCommentViewModel> comments) throws Exception {
        // The cursor becomes the id of the last item as returned, before the reversal. For a page
        // [a, b, c], lastCommentId ends as c's id and the adapter receives c, b, a.
        for (BaseCommentViewModel comment : comments) {
            lastCommentId = comment.getId();
        }

        Collections.reverse(comments);
        commentAdapter.addComments(comments);

        // An empty page hides the load-more control and leaves lastCommentId unchanged.
        if (comments.size() == 0) {
            moreComments.setVisibility(View.GONE);
        }

        mCommentsLoading.setVisibility(View.GONE);

        setupCommentClickListener();
    }

    private void onCommentsLoadError(Throwable e) throws Exception {
        e.printStackTrace();
        mCommentsLoading.setVisibility(View.GONE);
        Toast.makeText(this, StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void startEdit() {
        // Collects the post's current label ids and media URL, or "" when there is none, so the
        // composer opens prefilled with the post's state.
        ArrayList<Integer> labelIds = new ArrayList<>();

        String mediaUri =  "";
        if (viewModel.getLabels() != null) {
            for(int i = 0; i<viewModel.getLabels().length; i++) { labelIds.add(viewModel.getLabels()[i].getId()); }
        }
        if (viewModel.getMedia() != null) {
            mediaUri = viewModel.getMedia().getUrl();
        }

        Intent i = PostComposerV2Activity.Companion
                        .createIntent(this, Integer.valueOf(getPostId()),
                                Integer.valueOf(modelHandler.getGroupId()),
                                modelHandler.getGroupName(), modelHandler.getGroupType(),
                                labelIds, mediaUri, false,
                                false, true, true,
                                viewModel.getText(),
                                toTaggedUsers(viewModel.getTaggedUsers()),
                                toArrayList(viewModel.getMentions()), new ArrayList<String>(), null);
        // Request code 99 identifies the edit result when the composer returns.
        startActivityForResult(i, 99);

    }

    @Override
    protected void deletePost() {
        // Uses a local dialog passed to both callbacks, so this delete does not touch the shared
        // progressDialog field.
        ProgressDialog dialog =
                ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        dialog.show();

        modelHandler.deletePost(postId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        (r) -> onPostDeleted(dialog, r),
                        (e) -> onPostDeleteError(dialog, e));
    }

    /**
     * Deletion is recorded by setting both low bits together and postDeleted. finish reports
     * "deleted" only when postDeleted is set.
     */
    private void onPostDeleted(ProgressDialog dialog, Object r) throws Exception {
        dialog.dismiss();
        // 0b011 also sets the comment and love bits, so finish adds totalComments and loved extras
        // to the result besides deleted.
        changes |= 0b011;
        postDeleted = true;
        finish();
    }

    private void onPostDeleteError(ProgressDialog dialog, Throwable e) throws Exception {
        dialog.dismiss();
        AppLogger.Companion.logError(TAG, "Failed deleting post");
        Toast.makeText(getApplicationContext(),
                stringProvider.getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.author_picture)
    void authorPictureClick(){
        // Opens the author's profile; this needs a loaded viewModel.
        startActivity(UserProfileV2Activity.Companion.newIntent(this, viewModel.getAuthor().getId()));
    }
    @OnClick(R.id.group_info_container)
    void groupClick() {
        if (viewModel != null) {
            // Group id -1 opens the general feed; any other id opens that group's detail screen
            // with the id as an extra.
            if (viewModel.getGroup().getId() == -1){
                startActivity(new Intent(this, GeneralFeedActivity.class));
            } else {
                Intent i = new Intent(this, GroupDetailActivity.class);
                i.putExtra("EXTRA_GROUP_ID", viewModel.getGroup().getId());
                startActivity(i);
            }
        }
    }

    /**
     * The current state is captured before the request, and the button flips at once without
     * waiting for the server. A success hands !loved to updateLoveState; an error sets the
     * button back.
     */
    @OnClick(R.id.love_button)
    void loveButtonClick() {
        // Captured once so both callbacks receive the state from before the tap, even if later
        // taps change isLoved.
        final boolean loved = isLoved();
        String groupName = "";
        String groupAccess = "";
        // Analytics values default to empty strings when the post has no group or is not loaded
        // yet.
        if (viewModel != null && viewModel.getGroup() != null) {
            groupName = viewModel.getGroup().getName();
            groupAccess = viewModel.getGroup().getPrivacy();
        }
        if (!loved) {
            modelHandler.loveItem(postId, "unknown", groupName, groupAccess)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(
                            (__) -> onLoveSuccess(loved, __),
                            (e) -> onLoveError(loved, e)
                    );

        } else {
            modelHandler.unloveItem(postId, "unknown", groupName, groupAccess)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(
                            (__) -> onUnloveSuccess(loved, __),
                            (e) -> onUnloveError(loved, e)
                    );
        }

        updateLoveButton(!isLoved());
    }

    private void onLoveSuccess(boolean lovedBefore, Object r) throws Exception {
        // A love that was off and is now confirmed passes true, so updateLoveState raises the
        // count; for example, lovedBefore false gives updateLoveState(true) and then countLove.
        updateLoveState(!lovedBefore, null);
    }

    private void onLoveError(boolean lovedBefore, Throwable e) throws Exception {
        // Sets the button back to the state from before the tap, undoing the immediate flip in
        // loveButtonClick.
        updateLoveButton(lovedBefore);
        e.printStackTrace();
    }

    private void onUnloveSuccess(boolean lovedBefore, Object r) throws Exception {
        // Confirms the unlove: lovedBefore true gives updateLoveState(false), which lowers the
        // count through countUnlove.
        updateLoveState(!lovedBefore, null);
    }

    private void onUnloveError(boolean lovedBefore, Throwable e) throws Exception {
        updateLoveButton(lovedBefore);
        e.printStackTrace();
    }

    @OnClick(R.id.comment_button)
    void commentButtonClick() {
        // Focuses and tints the input and opens the keyboard so the user can type a comment right
        // away.
        mCommentInput.requestFocus();
        ColorUtil.tintEditText(mCommentInput);
        ViewUtils.showKeyboard(mCommentInput);
    }

    @OnTextChanged(R.id.comment_input)
    void commentInputTextChanged(CharSequence text) {
        // The alpha and enabled state change only when emptiness flips, so typing more characters
        // does no extra work. Full alpha means enabled and half alpha disabled, matching
        // setupViews.
        if (!TextUtils.isEmpty(text)) {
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

    @OnClick(R.id.submit_comment)
    void submitCommentClick() {
        String comment = mCommentInput.getText().toString();
        // Stored in the shared field so onCommentSubmitted or onCommentSubmitFailed can dismiss
        // it.
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));

        String groupName = "";
        String groupAccess = "";
        if (viewModel != null && viewModel.getGroup() != null) {
            groupName = viewModel.getGroup().getName();
            groupAccess = viewModel.getGroup().getPrivacy();
        }

        // Sends the comment with the post-as-admin switch state and the mentions taken from the
        // input, along with the group name and privacy for analytics.
        modelHandler.addComment(postId, "unknown", comment, mPostAsAdminSwitch.isChecked(),
                Utils.getMentions(mCommentInput), groupName, groupAccess)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        (__) -> handleCommentSubmitSuccess(__),
                        (e) -> handleCommentSubmitError(e)
                );
    }

    private void handleCommentSubmitSuccess(Object r) throws Exception {
        onCommentSubmitted();
    }

    private void handleCommentSubmitError(Throwable e) throws Exception {
        onCommentSubmitFailed();
    }

    @OnClick(R.id.total_viewers)
    void onTotalViewersClick() {
        // Opens the viewer list for this post; the likers list below uses the same call with a
        // different title.
        showUserList(postId, stringProvider.getString("Viewers"));
    }

    @OnClick(R.id.total_loves)
    void onTotalLikesClick() {
        showUserList(postId, stringProvider.getString("Likers"));
    }

    @OnClick(R.id.share_button)
    void shareLink() {

        // Builds the share payload from the stored organization name and logo, the post id and
        // type, the author and the post's group. The server returns a token for a share link.
        Organization organization = new Organization(
                PrefShareUtil.INSTANCE.getOrgName(),
                PrefShareUtil.INSTANCE.getOrgLogoUrl()
        );

        Post postEntity = new Post(postId, viewModel.getPostType()) ;

        User user = new User(viewModel.getAuthor().getName(), viewModel.getAuthor().getPictureUrl());
        // Reads the group without a null check; the button is visible only when bindPost found a
        // group.
        Group groupEntity = new Group(viewModel.getGroup().getId(), viewModel.getGroup().getName());

        SharePayload sharePayload = new SharePayload(
                organization, postEntity, user, groupEntity
        );

        modelHandler.sharePost(sharePayload.getPost().getId(), sharePayload)
                .compose(bindToLifecycle())
                .subscribe(model -> onShareTokenReceived(model), ex -> Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show());
    }

    private void onShareTokenReceived(DataModel r) throws Exception {
        // The response data is cast to a token model; a null token starts no share sheet.
        TokenDataModel tokenModel = (TokenDataModel) r.getData();
        if (tokenModel != null) {
            // Opens the system chooser with a plain-text ACTION_SEND intent whose text is the
            // share link ending in the token.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://share.example/posts?token=" + tokenModel.getToken());
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }
    }

    /**
     * No-op handler used where a subscriber needs a callback but the outcome is not used.
     */
    private static void ignoreResult(Object r) throws Exception { }

    public void onCommentSubmitted() {
        // Resets paging to the first page: the list is cleared, the cursor is nulled and load-more
        // is shown again. reloadComments is set before the forced reload, as in onCreate.
        progressDialog.dismiss();
        mCommentInput.setText("");
        ViewUtils.hideKeyboard(this);
        scrollToBottom = true;
        reloadComments = true;
        commentAdapter.clearComments();
        lastCommentId = null;
        moreComments.setVisibility(View.VISIBLE);
        loadPost(true);
        // Bit 0b001 makes finish report the new comment count.
        changes |= 0b001;
    }

    public void onCommentSubmitFailed() {
        // Only closes the submit dialog and shows a toast; the typed text stays in the input.
        progressDialog.dismiss();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * The handler's love count moves before the quiet reload (no dialog), and 0b010 reports the
     * toggle to the caller.
     */
    public void updateLoveState(boolean loved, Throwable e) {
        if (loved) {
            modelHandler.countLove();
        } else {
            modelHandler.countUnlove();
        }

        setLoved(loved);
        loadPost(false);

        changes |= 0b010;
    }

    // changes holds result flags: 1 comments, 2 love, 3 deleted, 4 pinned, 5 edited
    @Override
    public void finish() {
        // When opened from a notification, it starts the main screen with its parent stack instead
        // of returning a result, passing deleted if the post was removed. This branch neither sets
        // a result nor calls super.finish.
        if (isFromNotification) {
            Intent upIntent = MainActivity.Companion.newIntent(this);
            if (postDeleted) {
                upIntent.putExtra("deleted", true);
            }
            TaskStackBuilder
                    .create((Context) this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            // With no change bits, no result is set, so the caller receives the default result.
            if (changes != 0) {
                Intent data = new Intent();
                data.putExtra("id", viewModel.getId());
                data.putExtra("position", feedPosition);
                // Each extra is added only when its bit is set. After a love toggle alone (0b010),
                // only id, position and loved are sent.
                if ((changes & 0b001) == 0b001) {
                    data.putExtra("totalComments", viewModel.getCommentCount());
                }
                if((changes & 0b010) == 0b010) {
                    data.putExtra("loved", isLoved());
                }

                if(postDeleted) {
                    data.putExtra("deleted", true);
                }
                if ((changes & 0b100) == 0b100) {
                    data.putExtra("pin_post", true);
                }
                // This test needs both 0b100 and 0b001 set, so it passes only when both bits are
                // on.
                if ((changes & 0b101) == 0b101) {
                    data.putExtra("edited", true);
                }

                setResult(RESULT_OK, data);
            }

            super.finish();
        }
    }

    @Override
    protected void deleteComment(String commentId) {
        // Shows the shared dialog, which the delete callbacks dismiss.
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        modelHandler.deleteComment(postId, commentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        (r) -> onCommentDeleted(commentId, r),
                        (e) -> onCommentDeleteError(e)
                );
    }

    private void onCommentDeleted(String commentId, Object r) throws Exception {
        progressDialog.dismiss();
        // Removes the row saved by the long-click, then reloads the post so the comment count
        // refreshes. commentId is parsed as an int for analytics, so it must be numeric.
        commentAdapter.removeItem(selectedCommentPosition);
        loadPost(true);
        AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(commentId));
        // Marks the comment count as changed for the result.
        changes |= 0b001;
    }

    private void onCommentDeleteError(Throwable e) throws Exception {
        progressDialog.dismiss();
        e.printStackTrace();
        AppLogger.Companion.logError(TAG, "Failed deleting comment");
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getPostId() {
        return postId;
    }

    @Override
    protected void showShareDialog(int i) {
        // Opens the external share dialog with the loaded post; it needs viewModel set.
        ExternalShareDialogFragment.ForActivity.newInstance(0, viewModel, i)
                .show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void shareToTwitter() {
        // Prefills a tweet with the post text; request code 900 identifies its result.
        startActivityForResult(new TweetComposer.Builder(this)
                .text(viewModel.getText())
                .createIntent(), 900);
    }

    @Override
    protected void shareToFacebook(String content) {
        // Logs in through the shared callback manager, then posts the given content once an access
        // token is available.
        FacebookUtil.login(this, callbackManager, (accessToken) -> postToFacebook(content, accessToken));
    }

    private void postToFacebook(String content, AccessToken accessToken) {
        ProgressDialog progressDialog =
                ViewUtils.showProgressDialog(this, stringProvider.getString("LoadingFacebook"));
        // Posts the content as the message parameter to the user's own feed without blocking; the
        // local dialog is closed in the response callback.
        GraphRequest postRequest = GraphRequest.newPostRequest(accessToken, "me/feed", null,
                response -> onFacebookPostResponse(progressDialog, response));
        Bundle postParams = new Bundle();
        postParams.putString("message", content);
        postRequest.setParameters(postParams);
        postRequest.executeAsync();
    }

    private void onFacebookPostResponse(ProgressDialog progressDialog, GraphResponse response) {
        progressDialog.dismiss();
        // On success, records the share with shareTo(postId, 0) and ignores the result, printing
        // any error; a failed post only shows a toast.
        if (response.getError() == null) {
            Toast.makeText(this, stringProvider.getString("SuccessShareFacebook"), Toast.LENGTH_SHORT).show();

            modelHandler
                .shareTo(getPostId(), 0)
                .compose(bindToLifecycle())
                .subscribe(r -> ignoreResult(r), Throwable::printStackTrace);
        } else {
            Toast.makeText(this, stringProvider.getString("FailToShareFacebook"), Toast.LENGTH_SHORT).show();
        }
    }



}
