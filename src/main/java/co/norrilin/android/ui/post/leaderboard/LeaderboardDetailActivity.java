/*
 * Shows one leaderboard post, with its top three users, their recognition counts, the author and
 * group, and a comment thread. onCreate reads the post id from the intent and calls loadPost. When
 * the post arrives, onDetailLoaded stores the leaderboard view model, refreshes the menu, fills
 * the screen in bindPost and then calls loadCommentsIfNeeded. Comments are fetched in pages keyed
 * by the last seen comment id. Posting or deleting a comment, or deleting the post, sets bits in
 * the inherited changes field. finish() turns those bits into result extras for the caller or,
 * when the screen was opened from a notification, into a new task stack rooted at the main screen.
 */
package co.norrilin.android.ui.post.leaderboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import co.norrilin.android.modelhandler.LeaderboardDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.BaseDetailActivity;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.StringHtmlUtil;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.model.share.Group;
import co.norrilin.android.v2.data.model.share.Organization;
import co.norrilin.android.v2.data.model.share.Post;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.model.share.User;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.LeaderboardViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;
import co.norrilin.culture.pegadaian.R2;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nineoldandroids.view.ViewHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LeaderboardDetailActivity extends BaseDetailActivity {
    /**
     * Created first in onCreate, because loadPost needs it. It serves the post fetch and delete,
     * comment add and delete, and share-token requests, and each of those is bound to the DESTROY
     * event.
     */
    private LeaderboardDetailModelHandler modelHandler;
    /**
     * Holds the latest comments subscription so onDestroy can dispose it. This request is not
     * bound with bindUntilEvent like the others.
     */
    private Disposable commentsDisposable;
    /**
     * Index given by the caller, or -1 when the extra is absent. It is sent back unchanged in the
     * result intent so the caller can find the row.
     */
    private int position;
    /**
     * Defaults to -1 when the intent has no "id" extra. Every post and comment request in this
     * class is keyed on it.
     */
    private int postId;
    /**
     * Null until the first successful loadPost. It is replaced on every reload, so click handlers
     * always read the latest data.
     */
    private LeaderboardViewModel viewModel;
    /**
     * Shared by post reloads, comment submit and comment delete. Each new request overwrites it,
     * so only the most recent dialog is reachable for dismissal.
     */
    private ProgressDialog progressDialog;
    private static final String logTag = LeaderboardDetailActivity.class.getSimpleName();
    /**
     * Set when a comment is long-pressed. onCommentDeleted removes the adapter row at this index,
     * so a deletion acts on the row last pressed.
     */
    private int commentPosition;
    /**
     * When true, finish() rebuilds a back stack to the main screen instead of returning a result.
     */
    private boolean fromNotification;
    /**
     * Passed to setSaved and carried over when the original post of a repost is opened.
     */
    private boolean fromSavedPostList;

    /**
     * Its background is swapped in bindPost depending on whether the leaderboard counts
     * recognitions earned or given.
     */
    @BindView(R2.id.fl_detail_container)
    ViewGroup mContentFrame;
    @BindView(R2.id.ll_comment) LinearLayout commentButton;
    @BindView(R2.id.tv_type) TextView typeTextView;
    @BindView(R2.id.firstImageView) ImageView firstImageView;
    @BindView(R2.id.secondImageView) ImageView secondImageView;
    @BindView(R2.id.tv_name_1st_place) TextView name1stTextView;
    @BindView(R2.id.tv_num_of_recognition_1st) TextView totalRecognition1stTextView;
    @BindView(R2.id.tv_name_2nd_place) TextView name2ndTextView;
    @BindView(R2.id.tv_num_of_recognition_2nd) TextView totalRecognition2ndTextView;
    /**
     * Hidden in bindPost when the leaderboard has no second-place user.
     */
    @BindView(R2.id.secondFrame) View secondFrame;
    @BindView(R2.id.thirdImageView) ImageView thirdImageView;
    @BindView(R2.id.tv_name_3rd_place) TextView name3rdTextView;
    @BindView(R2.id.tv_num_of_recognition_3rd) TextView totalRecognition3rdTextView;
    /**
     * Hidden in bindPost when the leaderboard has no third-place user.
     */
    @BindView(R2.id.thirdFrame) View thirdFrame;
    @BindView(R2.id.ll_share) LinearLayout shareButton;
    @BindView(R2.id.tv_subtitle) TextView periodTextView;
    @BindView(R2.id.submit_comment) protected Button submitComment;
    @BindView(R2.id.textViewRepost) protected TextView textViewRepost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the model handler and intent extras must be set before loadPost,
        // which reads postId and uses the handler.
        super.onCreate(savedInstanceState);
        modelHandler = new LeaderboardDetailModelHandler(this);
        setContentView(R.layout.activity_leaderboard_detail);
        setTitle(stringProvider.getString("Leaderboard"));
        readIntentExtras();

        setupViews(savedInstanceState);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        reloadComments = true;
        loadPost(true);

        // viewModel is set only in onDetailLoaded, so this runs only if that callback has already
        // completed by this point.
        if(viewModel != null)
            setPostType(viewModel.getPostType());

        ColorUtil.applyPrimaryButtonColor(submitComment);
    }

    /**
     * Any missing extra falls back to -1 or false. setSaved receives the saved-list flag straight
     * from the intent.
     */
    private void readIntentExtras() {
        postId = getIntent().getIntExtra("id", -1);
        position = getIntent().getIntExtra("position", -1);
        fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        fromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);
        setSaved(fromSavedPostList);
    }

    /**
     * Re-attached after each comments page loads. A long press on any row opens the options dialog
     * for that row's index.
     */
    public void setupCommentOptionsListener() {
        commentAdapter.setLongClickListener((view, position1) -> {
            LeaderboardDetailActivity.this.showCommentOptions(view, position1);
        });
    }

    /**
     * Remembers the index for a later deleteComment, then opens the options dialog with the
     * comment and its author id.
     */
    private void showCommentOptions(View view, int commentPosition) {
        this.commentPosition = commentPosition;

        CommentOptionsDialogFragment.ForActivity.newInstance(commentAdapter.getComment(commentPosition),
                commentAdapter.getComment(commentPosition).getUserId(), 0)
                .show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    /**
     * The submit button starts disabled at half opacity; commentInputTextChanged enables it once
     * text is typed. A saved change mask is restored so results still reach the caller after the
     * activity is recreated.
     */
    private void setupViews(Bundle savedInstanceState) {
        ColorUtil.applyPrimaryButtonColor(submitComment);

        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
        }
    }

    /**
     * Disposes the comments request by hand, because it is the only request here not bound to the
     * DESTROY event.
     */
    @Override
    protected void onDestroy() {
        if (commentsDisposable != null) commentsDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in setupViews, so comment or delete changes made before recreation still
        // appear in the result.
        outState.putInt("changes", changes);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the owner gets the detail menu, with its edit item removed; everyone else gets the
        // base menu. viewModel is null until the post loads, and supportInvalidateOptionsMenu in
        // onDetailLoaded runs this again once it is set.
        if (viewModel != null && viewModel.isOwner()) {
            getMenuInflater().inflate(R.menu.content_detail, menu);
            menu.removeItem(R.id.action_edit_post);
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void loadPost(boolean reload) {
        // Skipped while finishing, so a reload started by a callback after finish() sends no
        // request.
        if (isFinishing()) return;
        // A progress dialog is created only for reloads. The same flag goes to the model handler
        // and is later passed to bindPost.
        if (reload)
            progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageRefreshing"));

        modelHandler.getPost(postId, reload)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(model -> {
                    onDetailLoaded(reload, model);
                }, e -> {
                    onLoadError(e);
                });
    }

    /**
     * The steps must run in this order: viewModel has to be assigned before setPostType, the menu
     * refresh and bindPost read it, and comments load only after the content is shown.
     */
    private void onDetailLoaded(boolean reload, FeedViewModel model) throws Exception {
        if (isFinishing()) return;
        if (progressDialog != null)
            progressDialog.dismiss();

        viewModel = model.getLeaderboard();

        setPostType(viewModel.getPostType());
        supportInvalidateOptionsMenu();
        bindPost(reload);
        showContent();
        loadCommentsIfNeeded();
    }

    /**
     * Error mapping: HTTP 404 shows the not-found state and 422 the unavailable state. Any other
     * status, or any non-HTTP error such as a dropped connection, shows a generic toast.
     */
    private void onLoadError(Throwable e) throws Exception {
        if (progressDialog != null)
            progressDialog.dismiss();

        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            switch (exception.code()) {
                case 404:
                    showPostNotFound();
                    break;
                case 422:
                    showPostUnavailable();
                    break;
                default:
                    Toast.makeText(LeaderboardDetailActivity.this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            Toast.makeText(LeaderboardDetailActivity.this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindPost(boolean reload) {
        if (isFinishing()) return;

        UserViewModel author = viewModel.getAuthor();

        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(author.getName(),
                author.getPictureUrl(),
                mAuthorPicture);

        mAuthorName.setText(author.getName());

        mJobTitle.setText(author.getJobTitle());
        // The dot separator is shown or hidden together with the job title, so no stray dot
        // appears when the title is empty.
        if(TextUtils.isEmpty(author.getJobTitle())){
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        }
        else{
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        if(viewModel.getGroup() != null){
            // Stored in the inherited groupId, which onCommentDeleted later sends to analytics.
            groupId = viewModel.getGroup().getId();
            groupName.setText(viewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        }
        else{
            groupInfoContainer.setVisibility(View.GONE);
        }

        // Each place with a user gets a name, an avatar drawn with its rank (1 to 3) and the
        // leaderboard type, and a tap opens that user's profile. An empty place shows "-". For
        // second and third place the whole frame is also hidden.
        if(viewModel.getFirstUser() != null){
            name1stTextView.setText(viewModel.getFirstUser().getName());
            ViewUtils.loadLeaderboardAvatar(viewModel.getFirstUser().getName(),
                    viewModel.getFirstUser().getPictureUrl(),
                    firstImageView, 1, viewModel.getLeaderboardType());
            firstImageView.setOnClickListener(view -> LeaderboardDetailActivity.this.openFirstUserProfile(view));
        }
        else{
            name1stTextView.setText("-");
        }

        if(viewModel.getSecondUser() != null){
            name2ndTextView.setText(viewModel.getSecondUser().getName());
            ViewUtils.loadLeaderboardAvatar(viewModel.getSecondUser().getName(),
                    viewModel.getSecondUser().getPictureUrl(),
                    secondImageView, 2, viewModel.getLeaderboardType());
            secondImageView.setOnClickListener(view -> LeaderboardDetailActivity.this.openSecondUserProfile(view));
        }
        else{
            name2ndTextView.setText("-");
            secondFrame.setVisibility(View.GONE);
        }

        if(viewModel.getThirdUser() != null){
            name3rdTextView.setText(viewModel.getThirdUser().getName());
            ViewUtils.loadLeaderboardAvatar(viewModel.getThirdUser().getName(),
                    viewModel.getThirdUser().getPictureUrl(),
                    thirdImageView, 3, viewModel.getLeaderboardType());
            thirdImageView.setOnClickListener(view -> LeaderboardDetailActivity.this.openThirdUserProfile(view));
        }
        else{
            name3rdTextView.setText("-");
            thirdFrame.setVisibility(View.GONE);
        }

        // Type 1 counts recognitions earned and type 0 counts recognitions given. Any other value
        // leaves the title prefix empty and does not touch the subtitle or background.
        String leaderboardType = "";
        if(viewModel.getLeaderboardType() == 1) {
            leaderboardType = stringProvider.getString("The most awesome");
            periodTextView.setText(stringProvider.getString("Users with the most recognitions earned"));
            mContentFrame.setBackgroundResource(R.drawable.bg_awesome_leaderboard);
        }
        else if (viewModel.getLeaderboardType() == 0){
            leaderboardType = stringProvider.getString("The most generous");
            periodTextView.setText(stringProvider.getString("Users with the most recognitions given"));
            mContentFrame.setBackgroundResource(R.drawable.bg_generous_leaderboard);
        }

        // Period 0 is week, 1 is month and 2 is year. For example, type 0 with period 1 gives the
        // "The most generous" text followed by the "OfTheMonth" text. Any other period leaves the
        // type title unchanged.
        switch (viewModel.getPeriod()) {
            case 0:
                typeTextView.setText(String.format(Locale.getDefault(), "%s %s", leaderboardType,
                        stringProvider.getString("OfTheWeek")));
                break;
            case 1:
                typeTextView.setText(String.format(Locale.getDefault(), "%s %s", leaderboardType,
                        stringProvider.getString("OfTheMonth")));
                break;
            case 2:
                typeTextView.setText(String.format(Locale.getDefault(), "%s %s", leaderboardType,
                        stringProvider.getString("OfTheYear")));
            default:
                break;
        }

        // A total above 1 uses the plural label; 0 and 1 use the singular. So 5 shows as "5
        // Recognitions", and both 1 and 0 use "Recognition".
        if(viewModel.getFirstTotal() > 1)
            totalRecognition1stTextView.setText(String.format(Locale.getDefault(), "%d %s", viewModel.getFirstTotal(),
                    stringProvider.getString("Recognitions")));
        else
            totalRecognition1stTextView.setText(String.format(Locale.getDefault(), "%d %s", viewModel.getFirstTotal(),
                    stringProvider.getString("Recognition")));

        if(viewModel.getSecondTotal() > 1)
            totalRecognition2ndTextView.setText(String.format(Locale.getDefault(), "%d %s", viewModel.getSecondTotal(),
                    stringProvider.getString("Recognitions")));
        else
            totalRecognition2ndTextView.setText(String.format(Locale.getDefault(), "%d %s", viewModel.getSecondTotal(),
                    stringProvider.getString("Recognition")));

        if(viewModel.getThirdTotal() > 1)
            totalRecognition3rdTextView.setText(String.format(Locale.getDefault(), "%d %s", viewModel.getThirdTotal(),
                    stringProvider.getString("Recognitions")));
        else
            totalRecognition3rdTextView.setText(String.format(Locale.getDefault(), "%d %s", viewModel.getThirdTotal(),
                    stringProvider.getString("Recognition")));

        if(TextUtils.isEmpty(author.getJobTitle())){
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        }
        else{
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        mCreatedAt.setText(Utils.formatDate(viewModel.getCreatedAt()));
        // A null label list hides the label container. A non-null list, even an empty one, is
        // handed to bindLabels.
        if (viewModel.getLabels() != null) bindLabels(viewModel.getLabels());
        else mLabelContainer.setVisibility(View.GONE);

        bindCommentCount(viewModel.getCommentCount(), reload);
        setupLoveInfo(viewModel.getLikeCount(), postId, viewModel);
        updateCounters();

        if(viewModel.isEdited()){
            editedView.setVisibility(View.VISIBLE);
        }
        else{
            editedView.setVisibility(View.GONE);
        }

        // A repost shows an underlined HTML line naming the original author and group. This code
        // reads getOriginalGroup() without a null check, so reposts are expected to carry the
        // original group. A tap opens the original post in a new instance of this screen.
        if (viewModel.isRepost()) {
            String act = "Original post by";
            String authName = viewModel.getOriginalAuthorName();
            String from = "from";
            String groupName = viewModel.getOriginalGroup().getName();

            String originalPost = String.format("<u>%s '%s' %s '%s'</u>", act, authName, from, groupName);
            textViewRepost.setText(StringHtmlUtil.fromHtml(originalPost));
            textViewRepost.setVisibility(View.VISIBLE);

            textViewRepost.setOnClickListener(view -> LeaderboardDetailActivity.this.openOriginalPost(view));
        } else {
            textViewRepost.setVisibility(View.GONE);
        }

        // Group id -1 stands for the general feed, as groupClick also shows. The share button
        // stays only for that feed or for open and open_moderated groups. Otherwise it is hidden
        // and the comment button moves to the start.
        if(viewModel.getGroup() != null && (viewModel.getGroup().getId() == -1 || viewModel.getGroup().getPrivacy().equals("open") || viewModel.getGroup().getPrivacy().equals("open_moderated"))){
            shareButton.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
            commentButton.setGravity(Gravity.CENTER);
        }
        else{
            shareButton.setVisibility(View.GONE);
            commentButton.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        }

        // These inherited flags are copied here as well as passed to setupPostOptions, so
        // base-class code can read them after binding.
        canPin = viewModel.canPin();
        sharable = viewModel.isShareable();
        pinned = viewModel.isPinned();
        editable = viewModel.canEdit();
        setupPostOptions(postId, viewModel.canEdit(), viewModel.canDelete(),
                viewModel.canReport(), viewModel.isRepost(),
                viewModel.isPinned(), viewModel.isOwner(),
                viewModel.canPin(), viewModel.isCommentable(),
                viewModel.isShareable(), viewModel.isHighlighted(), viewModel.canHighlight(), 6);
    }

    /**
     * This listener is attached only when a first-place user exists.
     */
    private void openFirstUserProfile(View view) {
        startActivity(UserProfileV2Activity.Companion.newIntent(this,
                viewModel.getFirstUser().getId()));
    }

    /**
     * This listener is attached only when a second-place user exists.
     */
    private void openSecondUserProfile(View view) {
        startActivity(UserProfileV2Activity.Companion.newIntent(this,
                viewModel.getSecondUser().getId()));
    }

    /**
     * This listener is attached only when a third-place user exists.
     */
    private void openThirdUserProfile(View view) {
        startActivity(UserProfileV2Activity.Companion.newIntent(this,
                viewModel.getThirdUser().getId()));
    }

    /**
     * No "position" extra is set, so the new instance reports -1 as the position in its own
     * result.
     */
    private void openOriginalPost(View view) {
        Intent intent = new Intent(LeaderboardDetailActivity.this, LeaderboardDetailActivity.class);
        intent.putExtra("id", viewModel.getOriginalPostId());
        intent.putExtra("isFromSavedPostList", fromSavedPostList);

        startActivity(intent);
    }

    @Override
    protected void loadComments(boolean loadMore) {
        super.loadComments(loadMore);
        mCommentsLoading.setVisibility(View.VISIBLE);
        commentsDisposable = FeedProvider.getInstance(this)
                .getComments(postId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> {
                    onCommentsLoaded(comments);
                }, e -> {
                    onCommentsError(e);
                });
    }

    /**
     * lastCommentId becomes the id of the last element in the order received, and the list is
     * reversed after that. For example, a page [a, b, c] sets lastCommentId to c's id and the
     * adapter receives [c, b, a]. An empty page hides the "more comments" control and leaves
     * lastCommentId as it was.
     */
    private void onCommentsLoaded(ArrayList comments) throws Exception {
        for (BaseCommentViewModel comment : (ArrayList<BaseCommentViewModel>) comments)
            lastCommentId = comment.getId();

        Collections.reverse(comments);
        commentAdapter.addComments(comments);

        if(comments.size() == 0){
            moreComments.setVisibility(View.GONE);
        }

        mCommentsLoading.setVisibility(View.GONE);
        setupCommentOptionsListener();
    }

    /**
     * lastCommentId is not changed, so the next loadComments asks for the same page again.
     */
    private void onCommentsError(Throwable e) throws Exception {
        e.printStackTrace();

        mCommentsLoading.setVisibility(View.GONE);

        Toast.makeText(LeaderboardDetailActivity.this, StringProvider.getInstance()
                .getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void deletePost() {
        final ProgressDialog dialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageDeleting"));
        dialog.show();

        modelHandler.deletePost(postId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(postModel -> {
                    onPostDeleted(dialog, postModel);
                }, e -> {
                    onPostDeleteFailed(dialog, e);
                });
    }

    private void onPostDeleted(ProgressDialog dialog, Object deleted) throws Exception {
        dialog.dismiss();
        // bit 1: comments changed; bits 1 and 2 together: post deleted
        changes |= 3;
        // Finishing right away lets finish() report deleted=true to the caller, or to the main
        // screen when opened from a notification.
        finish();
    }

    /**
     * The activity stays open, so the user can try the deletion again.
     */
    private void onPostDeleteFailed(ProgressDialog dialog, Throwable e) throws Exception {
        dialog.dismiss();
        AppLogger.Companion.error(logTag, "Failed deleting post");

        Toast.makeText(getApplicationContext(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @OnClick void authorPictureClick() {
        startActivity(UserProfileV2Activity.Companion.newIntent(this,
                viewModel.getAuthor().getId()));
    }

    /**
     * Id -1 opens the general feed; any other id opens that group's detail screen.
     */
    @OnClick void groupClick() {
        if(viewModel != null) {
            if (viewModel.getGroup().getId() == -1) {
                startActivity(new Intent(this, GeneralFeedActivity.class));
            } else {
                Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", viewModel.getGroup().getId());
                startActivity(intent);
            }
        }
    }

    @OnClick void commentButtonClick() {
        mCommentInput.requestFocus();
        ColorUtil.tintEditText(mCommentInput);
        ViewUtils.showKeyboard(mCommentInput);
    }

    /**
     * Changes the button only when the input switches between empty and non-empty, so typing more
     * characters does not reapply the alpha or enabled state.
     */
    @OnTextChanged void commentInputTextChanged(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            if (!mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 1f);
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
     * The group name and privacy go along with the comment. Both are empty strings when no post or
     * group is loaded. The post type is sent as "leaderboard".
     */
    @OnClick void submitCommentClick() {
        progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageSubmitting"));
        String commentBody = mCommentInput.getText().toString();

        String groupTitle = "";
        String groupType = "";

        if(viewModel != null && viewModel.getGroup() != null){
            groupTitle = viewModel.getGroup().getName();
            groupType = viewModel.getGroup().getPrivacy();
        }

        modelHandler.addComment(postId, "leaderboard", commentBody,
                mPostAsAdminSwitch.isChecked(), Utils.getMentions(mCommentInput), groupTitle, groupType)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    onCommentSubmitted(result);
                }, e -> {
                    onCommentSubmitFailed(e);
                });
    }

    /**
     * Kept separate so the subscribe lambda has one callback for success.
     */
    private void onCommentSubmitted(Object result) throws Exception {
        onCommentPosted();
    }

    private void onCommentSubmitFailed(Throwable e) throws Exception {
        showError(e);
    }

    @OnClick void onTotalViewersClick() {
        showUserList(postId, stringProvider.getString("Viewers"));
    }

    @Override
    public void onCommentsPageEnd() {

    }

    @Override
    public void onCommentsRefreshed() {

    }

    /**
     * Dismisses the dialog made in submitCommentClick and clears the input. It then resets paging:
     * the adapter is emptied, lastCommentId is set to null and the reload and scroll flags are
     * raised, so the post reload starts the comments again from the first page. Bit 1 marks that
     * comments changed.
     */
    public void onCommentPosted() {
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

    /**
     * Dismisses the submit dialog and shows the message ErrorUtil derives from the throwable.
     */
    public void showError(Throwable e) {
        progressDialog.dismiss();
        Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        if (fromNotification) {
            Intent resultData = MainActivity.Companion.newIntent(this);
            if ((changes & 3) == 3)
                resultData.putExtra("deleted", true);

            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(resultData)
                    .startActivities();
        } else {
            if (changes != 0) {
                Intent resultData = new Intent();
                resultData.putExtra("id", viewModel.getId());
                resultData.putExtra("position", position);
                if ((changes & 1) == 1)
                    resultData.putExtra("totalComments", viewModel.getCommentCount());
                if ((changes & 3) == 3)
                    resultData.putExtra("deleted", true);

                setResult(RESULT_OK, resultData);
            }
            super.finish();
        }
    }

    @Override
    protected void deleteComment(String id) {
        progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageDeleting"));

        modelHandler.deleteComment(postId, id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    onCommentDeleted(id, o);
                }, e -> {
                    onCommentDeleteFailed(e);
                });
    }

    /**
     * Removes the row first, then reloads the post to refresh the comment count. The id is parsed
     * as an int for analytics, so it must be numeric text.
     */
    private void onCommentDeleted(String id, Object o) throws Exception {
        progressDialog.dismiss();
        commentAdapter.removeItem(commentPosition);

        loadPost(true);
        AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(id));

        changes |= 1;
    }

    /**
     * The row stays in the adapter, because removal happens only on success.
     */
    private void onCommentDeleteFailed(Throwable e) throws Exception {
        progressDialog.dismiss();

        e.printStackTrace();
        AppLogger.Companion.error(logTag, "Failed deleting comment");

        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCommentChanged(String event) {
    }

    @Override
    protected void onCommentRemoved(int event) {
    }

    /**
     * Builds a share payload from the stored organisation name and logo, the post id and type, the
     * author, and the group. The group must be non-null here. The server returns a token that
     * onShareLinkReady turns into a link.
     */
    @OnClick void shareLink(){
        Organization org = new Organization(PrefShareUtil.INSTANCE.getOrgName(),
                PrefShareUtil.INSTANCE.getOrgLogoUrl());
        Post post = new Post(postId, "leaderboard");
        User sender = new User(viewModel.getAuthor().getName(), viewModel.getAuthor().getPictureUrl());
        Group group = new Group(viewModel.getGroup().getId(), viewModel.getGroup().getName());

        SharePayload sharePayload = new SharePayload(org, post, sender, group);

        // Errors from token creation show a message to the user.
        modelHandler.sharePost(sharePayload.getPost().getId(), sharePayload)
                .compose(bindToLifecycle())
                .subscribe(this::onShareLinkReady, e -> Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show());
    }

    /**
     * Sends the tokenised post link as plain text through the system share chooser. A null token
     * does nothing.
     */
    private void onShareLinkReady(DataModel model) throws Exception {
        TokenDataModel token = (TokenDataModel)model.getData();

        if(token != null) {
            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent
                    .putExtra(Intent.EXTRA_TEXT,
                            "https://web.example/posts?token=" + token.getToken());
            shareIntent.setType("text/plain");

            startActivity(shareIntent);
        }
    }

    @Override
    protected int getPostId() {
        return postId;
    }
}
