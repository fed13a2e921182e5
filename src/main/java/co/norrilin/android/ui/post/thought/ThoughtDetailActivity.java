/*
 * Shows a single "thought" post in detail and lets the user act on it. The post is loaded through
 * ThoughtDetailModelHandler and bound into the header views: author, group, text with hashtags,
 * mentions and tags, labels and counters. Comments are then paged in through FeedProvider. Loving,
 * commenting, deleting the post or a comment, and link sharing each run an Rx call tied to the
 * activity lifecycle; most success paths reload the post and OR a bit into the inherited changes
 * field. finish() turns those bits into result extras for the calling list, or rebuilds the
 * MainActivity stack when the screen was opened from a notification. The loaded postViewModel is
 * state that most handlers read, so they rely on loadPost having succeeded at least once.
 */
package co.norrilin.android.ui.post.thought;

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
import co.norrilin.android.modelhandler.ThoughtDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.widget.NewLoveButton;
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
import co.norrilin.android.viewmodel.PostViewModel;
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
 * Fields used here but not declared here, such as commentAdapter, changes, postDeleted,
 * lastCommentId and groupId, come from LoveableDetailActivity. The Callback interface receives the
 * choice made in the long-press comment menu.
 */
public class ThoughtDetailActivity extends LoveableDetailActivity implements CommentOptionsDialogFragment.Callback{

    /**
     * Tag passed to AppLogger when deleting the post or a comment fails.
     */
    private static final String TAG = "ThoughtDetailActivity";

    @BindView(R.id.submit_comment) protected Button  submitComment;
    @BindView(R.id.text_view_repost) protected TextView  textViewRepost;
    @BindView(R.id.text) TextView mText;
    @BindView(R.id.love_button) NewLoveButton loveButton;
    @BindView(R.id.share_button) LinearLayout shareButton;

    /**
     * Used by post loading, comment submit and comment delete. Each new show overwrites this
     * reference, so a later dismiss only reaches the most recently shown dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Comes from the "id" extra and is -1 when the extra is missing. Every request on this screen
     * is made for this id.
     */
    private int postId;
    /**
     * Adapter position saved on long-press. onCommentDeleted removes the row at this index once
     * the server confirms the delete.
     */
    private int selectedCommentIndex; // for deletion
    private PostViewModel postViewModel;
    /**
     * Position of the post in the caller's list. It is echoed back in the result so the caller
     * knows which row to update.
     */
    private int position;
    /**
     * When true, finish() starts MainActivity instead of returning a result.
     */
    private boolean fromNotification;
    private boolean fromSavedPostList;
    private ThoughtDetailModelHandler modelHandler;
    /**
     * Only the latest comment-page subscription is kept here. It is disposed in onDestroy because
     * loadComments uses plain schedulers rather than bindUntilEvent.
     */
    private Disposable commentsDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modelHandler = new ThoughtDetailModelHandler(this);
        setContentView(R.layout.activity_thought_detail);
        setTitle(stringProvider.getString("Thought"));

        initExtras();
        setupViews(savedInstanceState);

        // With nested scrolling off, the comment list scrolls together with the enclosing page
        // instead of on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        reloadComments = true;

        loadPost(true);
    }

    /**
     * Missing extras fall back to -1 for the ids and false for the flags. The saved-list flag also
     * seeds the saved state until the post arrives.
     */
    private void initExtras() {
        postId = getIntent().getIntExtra("id", -1);
        position = getIntent().getIntExtra("position", -1);
        fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        fromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);
        setSaved(fromSavedPostList);
    }

    /**
     * The link colour comes from the "primaryColor" preference, or from R.string.primary_color
     * when it is unset. Color.parseColor throws on a malformed colour string. The submit button
     * starts disabled at half opacity until commentInputTextChanged sees text.
     */
    private void setupViews(Bundle savedInstanceState) {
        mText.setLinkTextColor(Color.parseColor(Prefs.getString("primaryColor",
            getString(R.string.primary_color))));
        ColorUtil.applyPrimaryColor(submitComment);
        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Restoring changes keeps the result bits across recreation, so a rotation does not lose a
        // pending "comments changed" or "loved" report. The loved value is taken from saved state
        // first, then from the intent extra.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
    }

    /**
     * Installs the long-press handler on the comment adapter. onCommentsLoaded calls it for every
     * comment in each loaded page.
     */
    public void setCommentOptionsListener() {
        commentAdapter.setLongClickListener((v, position) -> {
            showCommentOptions(v,position);
        });
    }

    /**
     * Remembers the pressed index, then opens the options dialog with the comment, its author id
     * and 0. The dialog reports back through the Callback this class implements.
     */
    private void showCommentOptions(View anchor, int position) {
        selectedCommentIndex = position;
        CommentOptionsDialogFragment.ForActivity.newInstance(commentAdapter.getComment(position),commentAdapter.getComment(position).getUserId(), 0).show(
                getSupportFragmentManager(), "commentOptionsDialog");

    }

    /**
     * Post and action requests end through bindUntilEvent, but the comment request does not, so it
     * is disposed here by hand.
     */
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
        if (postViewModel != null && postViewModel.canEdit()) {
            getMenuInflater().inflate(R.menu.content_detail, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void loadPost(boolean progress) {

        if (isFinishing()) {
            return;
        }
        if (progress) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageRefreshing"));
        }
        modelHandler.getPost(postId, progress)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(model -> onPostLoaded(progress, model),
                        e -> handleLoadError(e));
    }

    /**
     * The steps run in this order: dismiss the dialog, apply the server's loved state, store
     * postViewModel, set the post type, refresh the menu, bind the views, then load comments.
     * postViewModel must be set before bindPost and the menu callback read it.
     */
    private void onPostLoaded(boolean showProgress, FeedViewModel model) throws Exception {
        if (isFinishing()) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        setLoved(model.getPost().isLoved());
        postViewModel = model.getPost();
        setPostType(postViewModel.getPostType());
        supportInvalidateOptionsMenu();

        bindPost(showProgress);
        showContent();

        loadCommentsIfNeeded();
    }

    /**
     * The dialog is dismissed first so it never outlives a failed load. HTTP 404 shows the
     * not-found state and 422 the unavailable state. Any other status or non-HTTP error gives a
     * generic toast.
     */
    private void handleLoadError(Throwable e) throws Exception {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        e.printStackTrace();

        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 404:
                    showPostNotFound();
                    break;
                case 422:
                    showPostUnavailable();
                    break;
                default:
                    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void bindPost(boolean showProgress) {
        if (isFinishing()) {
            return;
        }
        UserViewModel author = postViewModel.getAuthor();
        mAuthorPicture.setVisibility(View.VISIBLE);

        ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), mAuthorPicture);

        mAuthorName.setText(author.getName());
        mJobTitle.setText(author.getJobTitle());
        // With no job title, the separator dot is hidden as well, so no stray dot follows the
        // author name.
        if (TextUtils.isEmpty(author.getJobTitle())) {
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        } else {
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }



        if (postViewModel.getGroup() != null) {
            // groupId is kept for the analytics call made when a comment is deleted.
            groupId = postViewModel.getGroup().getId();
            groupName.setText(postViewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        }else{
            groupInfoContainer.setVisibility(View.GONE);
        }

        mCreatedAt.setText(Utils.formatDate(postViewModel.getCreatedAt()));

        // When tagged users exist, the body is followed by " — " and the tagged names; otherwise
        // only the hashtag and mention spans are shown. Empty text and no tags hide the view.
        if (!TextUtils.isEmpty(postViewModel.getText()) || (postViewModel.getTaggedUsers() != null && !postViewModel.getTaggedUsers().isEmpty())) {
            if (postViewModel.getTaggedUsers() != null && !postViewModel.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(postViewModel.getText())) {
                EmployeeSelected[] employees =AppUtils.toEmployeeSelected(postViewModel.getTaggedUsers());
                Spannable body = Utils.buildSpannable(postViewModel.getText(),
                        new OnHashtagListenerImpl(),postViewModel.getMentions(), new OnMentionListenerImpl());
                CharSequence see_more = AppUtils.buildTaggedNames(this, employees, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mText.setText(TextUtils.concat(body, " — ", see_more));
            }else if (postViewModel.getTaggedUsers() != null && !postViewModel.getTaggedUsers().isEmpty() && TextUtils.isEmpty(postViewModel.getText())) {
                EmployeeSelected[] employees =AppUtils.toEmployeeSelected(postViewModel.getTaggedUsers());
                mText.setText(AppUtils.buildTaggedNames(this, employees, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this)));
            } else {
                mText.setText(Utils.buildSpannable(postViewModel.getText(),
                        new OnHashtagListenerImpl(), postViewModel.getMentions(), new OnMentionListenerImpl()));

            }
            // Links in the text are made clickable through LinkClickMovementMethod with a callback
            // that does nothing.
            mText.setMovementMethod(LinkClickMovementMethod.getInstance(ThoughtDetailActivity::ignoreLinkClick));
        }
        else {
            mText.setVisibility(View.GONE);
        }


        if (postViewModel.getLabels() != null) {
            bindLabels(postViewModel.getLabels());
        } else {
            mLabelContainer.setVisibility(View.GONE);
        }

        // Comment count, saved state and love info come from the freshly loaded post, so they
        // replace anything set from intent extras.
        bindCommentCount(postViewModel.getCommentCount(), showProgress);
        setSaved(postViewModel.isSavedPost());

        setupLoveInfo(postViewModel.getLikeCount(), postId, postViewModel);

        updateCounters();

        if (postViewModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);
        } else {
            editedView.setVisibility(View.GONE);
        }

        if (postViewModel.isRepost()){
            // Builds an underlined HTML line naming the original author and group. Tapping it
            // opens the original post.
            String originalPostHtml = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", postViewModel.getOriginalAuthorName(), "from", postViewModel.getOriginalGroup().getName());
            textViewRepost.setText(StringHtmlUtil.fromHtml(originalPostHtml));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener(v -> openOriginalPost(v));
        }else{
            textViewRepost.setVisibility(View.GONE);
        }

        // Share is hidden when there is no group, or when the group id is not -1 and its privacy
        // is neither "open" nor "open_moderated". Example: a group with id 5 and privacy "closed"
        // hides share, while group id -1 always shows it. The love button is centred when it is
        // alone.
        if (postViewModel.getGroup() == null || (postViewModel.getGroup().getId() != -1 &&
                !postViewModel.getGroup().getPrivacy().equals("open")
                        && !postViewModel.getGroup().getPrivacy().equals("open_moderated"))){
            shareButton.setVisibility(View.GONE);
            loveButton.setGravity(Gravity.CENTER);
        }else{
            shareButton.setVisibility(View.VISIBLE);
            loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        }

        // These inherited fields are set before setupPostOptions so the options menu reflects this
        // post's permissions.
        canPin = postViewModel.canPin();
        pinned = postViewModel.isPinned();
        sharable = postViewModel.isSharable();
        editable = postViewModel.canEdit();
        setupPostOptions(postId, postViewModel.canEdit(), postViewModel.canDelete(), postViewModel.canReport(), postViewModel.isRepost(),
                postViewModel.isPinned(), postViewModel.isOwner(), postViewModel.canPin(), postViewModel.isCommentable(),
                postViewModel.isSharable(), postViewModel.isHighlighted(), postViewModel.canHighlight(), 0);
    }

    /**
     * Opens another instance of this screen for the original post. It is started with
     * startActivity, so its result extras are not delivered back here.
     */
    private void openOriginalPost(View v) {

        Intent intent = new Intent(this, ThoughtDetailActivity.class);
        intent.putExtra("id", postViewModel.getOriginalPostId());
        intent.putExtra("isFromSavedPostList", fromSavedPostList);
        startActivity(intent);
    }

    @Override
    protected void loadComments(boolean firstPage) {
        super.loadComments(firstPage);
        mCommentsLoading.setVisibility(View.VISIBLE);
        commentsDisposable = FeedProvider.getInstance(this)
                .getComments(postId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onCommentsLoaded(data),
                        e -> onCommentsError(e));

    }

    /**
     * After the loop, lastCommentId holds the id of the last item in the order the server sent
     * them; it is the cursor for the next page. Example: a page with ids 30, 29, 28 leaves
     * lastCommentId at 28 and is added to the adapter as 28, 29, 30. An empty page hides the "more
     * comments" control.
     */
    private void onCommentsLoaded(ArrayList<BaseCommentViewModel> data) throws Exception {

        for (BaseCommentViewModel commentModel : data) {
            lastCommentId = commentModel.getId();
            setCommentOptionsListener();
        }

        Collections.reverse(data);

        commentAdapter.addComments(data);

        if (mCommentsLoading != null) {
            if (data.size() == 0) {
                moreComments.setVisibility(View.GONE);
            }
            mCommentsLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner is hidden, and the null check guards against views that are no longer bound.
     */
    private void onCommentsError(Throwable e) throws Exception {
        e.printStackTrace();

        if (mCommentsLoading != null) {
            mCommentsLoading.setVisibility(View.GONE);
        }

        Toast.makeText(this,
                StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    protected void startEdit() {
        String url = "";
        ArrayList<Integer> labelIds = new ArrayList<>();
        if (postViewModel.getLink() != null) {
            for (int i = 0; i < postViewModel.getLabels().length; i++) {
                labelIds.add(postViewModel.getLabels()[i].getId());
            }
            url = postViewModel.getLink().getUrl();
        }

        startActivityForResult(PostComposerV2Activity.Companion.createIntent(this, getPostId(),
                modelHandler.getGroupId(),
                modelHandler.getGroupName(),
                modelHandler.getGroupType(),
                labelIds,
                url,
                false,
                false,
                true,
                true,
                postViewModel.getText(),
                toTaggedUsers(postViewModel.getTaggedUsers()),
                toArrayList(postViewModel.getMentions()),
                new ArrayList<>(),  null), 99);
    }

    @Override
    protected void deletePost() {
        ProgressDialog progress = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        progress.show();

        modelHandler.deletePost(postId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(data -> onPostDeleted(progress, data),
                        e -> onPostDeleteError(progress, e));
    }

    private void onPostDeleted(ProgressDialog progress, Object data) throws Exception {
        progress.dismiss();

        // postDeleted marks the post deleted; finish() turns it into the "deleted" extra for the
        // caller or for MainActivity.
        changes |= 0x0003;
        postDeleted = true;
        finish();
    }

    /**
     * Only the dialog is closed and a toast shown; the screen stays open.
     */
    private void onPostDeleteError(ProgressDialog progress, Throwable e) throws Exception {
        progress.dismiss();

        AppLogger.Companion.error(TAG, "Failed deleting post");

        Toast.makeText(getApplicationContext(), stringProvider.getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the author from postViewModel, so this assumes the post has loaded.
     */
    @OnClick
    void authorPictureClick() {
        startActivity(UserProfileV2Activity.Companion.newIntent(this, postViewModel.getAuthor().getId()));
    }

    /**
     * A group id of -1 opens GeneralFeedActivity; any other id opens GroupDetailActivity with
     * EXTRA_GROUP_ID.
     */
    @OnClick
    void groupClick() {
        if (postViewModel != null) {
            if (postViewModel.getGroup().getId() == -1){
                startActivity(new Intent(this, GeneralFeedActivity.class));
            }else{
                Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", postViewModel.getGroup().getId());
                startActivity(intent);
            }

        }
    }

    /**
     * The button is flipped at once, before the request returns. lastLoveState is captured first
     * so that an error can restore the button to it. Group name and privacy go out as empty
     * strings when the post has no group.
     */
    @OnClick
    void loveButtonClick() {
        boolean lastLoveState = isLoved();

        String groupTitle = "";
        String groupPrivacy = "";
        if(postViewModel!= null && postViewModel.getGroup()!= null){
            groupTitle = postViewModel.getGroup().getName();
            groupPrivacy = postViewModel.getGroup().getPrivacy();
        }

        if (!lastLoveState) {
            modelHandler.loveItem(postId,"thought", groupTitle, groupPrivacy)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(data -> onLoveSuccess(lastLoveState, data),
                            e -> onLoveError(lastLoveState, e));
        } else {
            modelHandler.unloveItem(postId,"thought", groupTitle, groupPrivacy)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(data -> onUnloveSuccess(lastLoveState, data),
                            e -> onUnloveError(lastLoveState, e));
        }
        updateLoveButton(!isLoved());
    }

    /**
     * lastLoveState was false here, so finishLoveUpdate receives true and increments the count.
     */
    private void onLoveSuccess(boolean lastLoveState, Object data) throws Exception {
        finishLoveUpdate(!lastLoveState, null);
    }

    private void onLoveError(boolean lastLoveState, Throwable e) throws Exception {
        updateLoveButton(lastLoveState);
        e.printStackTrace();
    }

    /**
     * lastLoveState was true here, so finishLoveUpdate receives false and decrements the count.
     */
    private void onUnloveSuccess(boolean lastLoveState, Object data) throws Exception {
        finishLoveUpdate(!lastLoveState, null);
    }

    private void onUnloveError(boolean lastLoveState, Throwable e) throws Exception {
        updateLoveButton(lastLoveState);
        e.printStackTrace();
    }

    /**
     * Focuses the comment field and opens the keyboard for it.
     */
    @OnClick
    void commentButtonClick() {
        mCommentInput.requestFocus();
        ViewUtils.showKeyboard(mCommentInput);
    }

    /**
     * Enabled state and opacity change only when emptiness changes, so typing more characters does
     * not reapply them.
     */
    @OnTextChanged
    void commentInputTextChanged(CharSequence str) {
        if (!TextUtils.isEmpty(str)) {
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

    @OnClick
    void submitCommentClick() {
        String message = mCommentInput.getText().toString();
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));
        String groupTitle = "";
        String groupPrivacy = "";
        if(postViewModel != null && postViewModel.getGroup() != null){
            groupTitle = postViewModel.getGroup().getName();
            groupPrivacy = postViewModel.getGroup().getPrivacy();
        }
        modelHandler.addComment(postId, "thought", message, mPostAsAdminSwitch.isChecked(),
                Utils.getMentions(mCommentInput), groupTitle, groupPrivacy)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(post -> onCommentSubmitted(post),
                        e -> onCommentSubmitError(e));
    }

    private void onCommentSubmitted(Object post) throws Exception {
        resetCommentInput();
    }

    private void onCommentSubmitError(Throwable e) throws Exception {
        showError(e);
    }

    /**
     * Opens the inherited user list for this post under the "Viewers" title.
     */
    @OnClick
    void onTotalViewersClick(){
        showUserList(postId, stringProvider.getString("Viewers"));
    }

    @OnClick
    void onTotalLikesClick(){
        showUserList(postId, stringProvider.getString("Likers"));
    }

    /**
     * After a successful comment, the adapter is cleared and lastCommentId is set to null so the
     * next comment load starts from the first page. loadPost(true) refreshes the comment count.
     * Bit 0x0001 tells the caller the comments changed.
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

        loadPost(true);

        changes |= 0x0001;
    }

    /**
     * Closes the submit dialog and shows ErrorUtil's message for the failure.
     */
    public void showError(Throwable e) {
        progressDialog.dismiss();

        Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT).show();
    }

    /**
     * The first argument receives the toggled state from the click once the request succeeded.
     * Bit 0x0002 records it for the caller.
     */
    public void finishLoveUpdate(boolean success, Throwable e) {
        if(success){
            // The count is adjusted in the model handler, then loadPost(false) refetches the post
            // quietly, without a dialog.
            modelHandler.incrementLoveCount();
        } else {
            modelHandler.decrementLoveCount();
        }
        setLoved(success);

        loadPost(false);

        changes |= 0x0002;
    }

    /**
     * Ends the screen in one of two ways. When opened from a notification there is no caller
     * waiting for a result, so a fresh MainActivity stack is started instead, carrying only the
     * deleted flag. Otherwise the bits collected in changes become result extras for the list that
     * opened this post: 0x0001 comments changed, 0x0002 love state changed, 0x0004 pinned; a
     * deleted post is marked by postDeleted.
     */
    @Override
    public void finish() {
        if (fromNotification) {
            Intent intent = MainActivity.Companion.newIntent(this);
            if (postDeleted) {
                intent.putExtra("deleted", true);
            }
            // Builds MainActivity together with its parent stack, so Back from there does not
            // return to this post.
            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
        } else {
            // No result is set when nothing changed, and the caller then receives the default
            // result.
            if (changes != 0) {
                Intent data = new Intent();
                data.putExtra("id", postViewModel.getId());
                data.putExtra("position", position);

                if ((changes & 0x0001) == 0x0001) {
                    data.putExtra("totalComments", postViewModel.getCommentCount());
                }

                if ((changes & 0x0002) == 0x0002) {
                    data.putExtra("loved", isLoved());
                }

                if (postDeleted) {
                    data.putExtra("deleted", true);
                }
                if ((changes & 0x0004) == 0x0004) {
                    data.putExtra("pin_post", true);
                }
                // This needs both 0x0001 and 0x0004. Example: changes 0x0005 adds totalComments,
                // pin_post and edited, while 0x0004 alone adds only pin_post.
                if ((changes & 0x0005) == 0x0005) {
                    data.putExtra("edited", true);
                }
                setResult(RESULT_OK, data);
            }

            super.finish();
        }
    }

    @Override
    protected void deleteComment(final String messageId) {
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        modelHandler.deleteComment(postId, messageId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(data -> onCommentDeleted(messageId, data),
                        e -> onCommentDeleteError(e));
    }

    /**
     * The row at selectedCommentIndex is removed locally, then the post is reloaded so the comment
     * count updates. Integer.parseInt throws if messageId is not numeric.
     */
    private void onCommentDeleted(String messageId, Object data) throws Exception {
        progressDialog.dismiss();
        commentAdapter.removeItem(selectedCommentIndex);

        loadPost(true);
        // Analytics
        AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(messageId));
        changes |= 0x0001;
    }

    private void onCommentDeleteError(Throwable e) throws Exception {
        progressDialog.dismiss();
        e.printStackTrace();

        AppLogger.Companion.error(TAG, "Failed deleting comment");

        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    protected int getPostId() {
        return postId;
    }

    @Override
    protected void showShareDialog(int position) {
        ExternalShareDialogFragment.ForActivity.newInstance(0, postViewModel, position).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void shareToTwitter() {
        startActivityForResult(new TweetComposer.Builder(this).text(postViewModel
                .getText()).createIntent(), 900);
    }

    @OnClick
    void shareLink(){
        Organization organization = new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl());
        Post post = new Post(postId, "thought");
        User user = new User(postViewModel.getAuthor().getName(), postViewModel.getAuthor().getPictureUrl());
        Group group = new Group(postViewModel.getGroup().getId(), postViewModel.getGroup().getName());

        SharePayload sharePayload = new SharePayload(organization, post, user, group);

        modelHandler.sharePost(sharePayload.getPost().getId(), sharePayload)
                .compose(bindToLifecycle())
                .subscribe(dataModel -> onShareLinkReady(dataModel),
                        this::onShareError);

    }

    private void onShareError(Throwable throwable) throws Exception {
        Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    /**
     * A response without token data does nothing. Otherwise the token is appended to a fixed share
     * URL and sent through a plain-text ACTION_SEND intent.
     */
    private void onShareLinkReady(DataModel dataModel) throws Exception {
        TokenDataModel data = (TokenDataModel) dataModel.getData();

        if(data != null){
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "https://share.example/posts?token=" + data.getToken());
            share.setType("text/plain");
            startActivity(share);
        }

    }


    @Override
    protected void shareToFacebook(final String token) {
        FacebookUtil.login(this, callbackManager, token2 -> postToFacebook(token, token2));
    }

    private void postToFacebook(String token, AccessToken token2) {
        final ProgressDialog progress = ViewUtils.showProgressDialog(this, stringProvider.getString("LoadingFacebook"));
        // Posts to the user's own feed through the Graph API. The callback closes the dialog and
        // reports the result.
        GraphRequest request = GraphRequest.newPostRequest(token2, "me/feed", null, (response) -> onFacebookShared(progress, response));

        Bundle params = new Bundle();
        params.putString("message", token);
        request.setParameters(params);
        request.executeAsync();
    }

    private void onFacebookShared(ProgressDialog progress, GraphResponse response) {
        progress.dismiss();

        // Only a successful post is recorded on the server through shareTo with 0; that result is
        // ignored and errors are only printed.
        if (response.getError() == null) {
            Toast.makeText(ThoughtDetailActivity.this, stringProvider.getString("SuccessShareFacebook"), Toast.LENGTH_SHORT).show();
            modelHandler.shareTo(getPostId(), 0)
                    .compose(bindToLifecycle())
                    .subscribe(ThoughtDetailActivity::ignoreResult,
                            Throwable::printStackTrace);
        } else {
            Toast.makeText(ThoughtDetailActivity.this, stringProvider.getString("FailToShareFacebook"), Toast.LENGTH_SHORT).show();
        }
    }

    // Link clicks in the post text need no extra handling here.
    private static void ignoreLinkClick() {
    }

    /**
     * Consumer for the shareTo result, which needs no handling.
     */
    private static void ignoreResult(Object o) throws Exception {
    }
}
