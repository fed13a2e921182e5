/*
 * Loads one post by id through fetchPost, takes from it the part that contentOf picks, and binds
 * the header, text, counts and options. Each love, comment or delete goes through modelHandler and
 * then reloads the post without a progress dialog, so the counts follow the server. onCreate
 * creates the handler before setting the layout and sets reloadComments before the first load, so
 * the first bind also brings the first comments page. The changes flags, the loved state and
 * postDeleted record what happened, and finish turns them into the activity result or, when the
 * screen was opened from a notification, into a fresh main screen.
 */
package co.norrilin.android.ui.post;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;

import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.model.share.Group;
import co.norrilin.android.v2.data.model.share.Organization;
import co.norrilin.android.v2.data.model.share.Post;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.model.share.User;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A post shown as one text, with its author, group, loves and comments: the base of the feeling and
 * recognition detail screens, which say how the post is fetched, which part of the feed item it is
 * and how it reads. Extras id, position, loved, sourceNotification and isFromSavedPostList as the
 * other detail screens take them.
 */
public abstract class SimplePostDetailActivity<H extends BaseModelHandler, V extends BaseFeedViewModel>
        extends LoveableDetailActivity {

    /**
     * Created first in onCreate; every server call goes through it.
     */
    protected H modelHandler;
    /**
     * Null until the first successful load. groupClick and shareLink read it and its group without
     * checks; their views are shown only by bindPost, and only when the post has a group.
     */
    private V viewModel;
    private ProgressDialog progressDialog;
    private TextView mText;
    private int postId;
    private int position;
    private boolean fromNotification;
    /**
     * Adapter position of the comment whose options were opened last. deleteComment removes the
     * row at this position, not the row matching the id.
     */
    private int commentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modelHandler = createModelHandler();
        // setContentView binds the views and creates commentAdapter, so the lookups and listeners
        // below must come after it.
        setContentView(getContentLayout());
        setTitle(stringProvider.getString(getTitleKey()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras that are missing give -1 for id and position.
        postId = getIntent().getIntExtra("id", -1);
        position = getIntent().getIntExtra("position", -1);
        fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        setSaved(getIntent().getBooleanExtra("isFromSavedPostList", false));

        mText = findViewById(R.id.text);
        findViewById(R.id.love_button).setOnClickListener(v -> loveButtonClick());
        findViewById(R.id.comment_button).setOnClickListener(v -> ViewUtils.showKeyboard(mCommentInput));
        findViewById(R.id.total_viewers).setOnClickListener(v -> showUserList(postId, stringProvider.getString("Viewers")));
        findViewById(R.id.total_loves).setOnClickListener(v -> showUserList(postId, stringProvider.getString("Likers")));
        findViewById(R.id.share_button).setOnClickListener(v -> shareLink());
        groupInfoContainer.setOnClickListener(v -> groupClick());
        mSubmitComment.setOnClickListener(v -> submitComment());
        commentAdapter.setLongClickListener(this::showCommentOptions);

        // After recreation, changes and loved come from the saved state, so a pending result
        // survives rotation. A first start takes loved from the opening screen instead.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
        // Makes the first loaded post also fetch the first comments page.
        reloadComments = true;
        loadPost(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("changes", changes);
        outState.putBoolean("loved", isLoved());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getPostId() {
        return postId;
    }

    @Override
    public void loadPost(boolean showProgress) {
        // Skipped once the screen is finishing, so a late reload does nothing after a delete or an
        // error has closed it.
        if (isFinishing()) return;
        if (showProgress) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageRefreshing"));
        }
        // Bound to the destroy event, so a reply that arrives after the screen is gone is dropped.
        // No threads are chosen here; the stream from fetchPost decides them.
        fetchPost(postId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(model -> onPostLoaded(showProgress, model), this::onLoadError);
    }

    private void onPostLoaded(boolean showProgress, FeedViewModel model) {
        if (progressDialog != null) progressDialog.dismiss();
        viewModel = contentOf(model);
        // The server's loved state replaces any optimistic change to the button.
        setLoved(viewModel.isLoved());
        setPostType(viewModel.getPostType());
        refreshOptionsMenu();
        bindPost(showProgress);
        showContent();
        // Runs after bindPost so the comment reload and scroll see the freshly bound post and
        // layout.
        loadCommentsIfNeeded();
    }

    private void onLoadError(Throwable e) {
        if (progressDialog != null) progressDialog.dismiss();
        // 404 and 422 show a message and close the screen; any other error only shows a toast and
        // leaves the screen open.
        if (e instanceof HttpException && ((HttpException) e).code() == 404) {
            showPostNotFound();
        } else if (e instanceof HttpException && ((HttpException) e).code() == 422) {
            showPostUnavailable();
        } else {
            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindPost(boolean showProgress) {
        UserViewModel author = viewModel.getAuthor();
        ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), mAuthorPicture);
        mAuthorName.setText(author.getName());
        mJobTitle.setText(author.getJobTitle());
        // TextUtils.isEmpty treats a null job title the same as an empty one, so the separator dot
        // is hidden for both.
        dot.setVisibility(TextUtils.isEmpty(author.getJobTitle()) ? View.GONE : View.VISIBLE);
        if (viewModel.getGroup() != null) {
            // A post without a group leaves groupId as it was.
            groupId = viewModel.getGroup().getId();
            groupName.setText(viewModel.getGroup().getName());
        }
        groupInfoContainer.setVisibility(viewModel.getGroup() != null ? View.VISIBLE : View.GONE);
        // As on the other detail screens, a post is shared from the general feed (group -1) or an
        // open group only.
        boolean open = viewModel.getGroup() != null && (viewModel.getGroup().getId() == -1
                || "open".equals(viewModel.getGroup().getPrivacy()) || "open_moderated".equals(viewModel.getGroup().getPrivacy()));
        findViewById(R.id.share_button).setVisibility(open ? View.VISIBLE : View.GONE);
        mCreatedAt.setText(Utils.formatDate(viewModel.getCreatedAt()));
        editedView.setVisibility(viewModel.isEdited() ? View.VISIBLE : View.GONE);

        mText.setText(textOf(viewModel));

        bindCommentCount(viewModel.getCommentCount(), showProgress);
        setSaved(viewModel.isSavedPost());
        setupLoveInfo(viewModel.getLikeCount(), postId, viewModel);
        // canEdit and isShareable are passed as false, so the inherited options never offer Edit
        // or Share on these screens.
        setupPostOptions(postId, false, viewModel.canDelete(), viewModel.canReport(), viewModel.isRepost(),
                viewModel.isPinned(), viewModel.isOwner(), viewModel.canPin(), viewModel.isCommentable(),
                false, viewModel.isHighlighted(), viewModel.canHighlight(), getFeedType());
    }

    @Override
    protected void loadComments(boolean firstPage) {
        super.loadComments(firstPage);
        // The cursor is null on the first page; after that, it is the last comment id the previous
        // page set.
        FeedProvider.getInstance(this).getComments(postId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onCommentsLoaded, e -> mCommentsLoading.setVisibility(View.GONE));
    }

    private void onCommentsLoaded(ArrayList<BaseCommentViewModel> comments) {
        // The loop leaves lastCommentId at the id of the last comment in server order. For
        // example, a page of ids 30, 29, 28 sets the cursor to 28, and after reversing the adapter
        // receives 28, 29, 30.
        for (BaseCommentViewModel comment : comments) {
            lastCommentId = comment.getId();
        }
        Collections.reverse(comments);
        commentAdapter.addComments(comments);
        // An empty page hides the more-comments link and leaves the cursor unchanged.
        if (comments.isEmpty()) moreComments.setVisibility(View.GONE);
        mCommentsLoading.setVisibility(View.GONE);
    }

    private void showCommentOptions(View view, int position) {
        commentPosition = position;
        BaseCommentViewModel comment = commentAdapter.getComment(position);
        CommentOptionsDialogFragment.ForActivity.newInstance(comment, comment.getUserId(), 0)
                .show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    private void submitComment() {
        // When no post or group has loaded, the group name and privacy are sent as empty strings.
        String group = viewModel != null && viewModel.getGroup() != null ? viewModel.getGroup().getName() : "";
        String privacy = viewModel != null && viewModel.getGroup() != null ? viewModel.getGroup().getPrivacy() : "";
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));
        // The switch decides whether the comment is sent as admin.
        modelHandler.addComment(postId, getPostTypeName(), mCommentInput.getText().toString(), mPostAsAdminSwitch.isChecked(),
                Utils.getMentions(mCommentInput), group, privacy)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    progressDialog.dismiss();
                    mCommentInput.setText("");
                    ViewUtils.hideKeyboard(this);
                    // The flags are set before loadPost, so that reload's loadCommentsIfNeeded
                    // fetches the first page again and scrolls to the new comment.
                    reloadComments = true;
                    scrollToBottom = true;
                    changes |= 0x0001;
                    loadPost(false);
                }, e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                });
    }

    private void loveButtonClick() {
        boolean loved = isLoved();
        String group = viewModel != null && viewModel.getGroup() != null ? viewModel.getGroup().getName() : "";
        String privacy = viewModel != null && viewModel.getGroup() != null ? viewModel.getGroup().getPrivacy() : "";
        // Only the button flips at once; the loved field keeps the old state. On success, the
        // reload sets it from the server; on error, setLoved(loved) puts the button back. For
        // example, tapping when not loved shows the heart as loved at once and sends loveItem; if
        // the call fails, the heart returns to not loved.
        updateLoveButton(!loved);
        (loved ? modelHandler.unloveItem(postId, getPostTypeName(), group, privacy) : modelHandler.loveItem(postId, getPostTypeName(), group, privacy))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    changes |= 0x0002;
                    loadPost(false);
                }, e -> setLoved(loved));
    }

    /**
     * Group id -1 opens the general feed instead of a group page.
     */
    private void groupClick() {
        // The general feed uses group id -1 instead of a real group page.
        if (viewModel.getGroup().getId() == -1) {
            startActivity(new Intent(this, GeneralFeedActivity.class));
        } else {
            startActivity(new Intent(this, GroupDetailActivity.class).putExtra("EXTRA_GROUP_ID", viewModel.getGroup().getId()));
        }
    }

    /**
     * The server's token for the post, handed to the share sheet as a link.
     */
    private void shareLink() {
        // Reads the organisation from shared preferences and the author and group from the loaded
        // post; the group must be non-null, which bindPost ensures by showing the share button
        // only when a group is present.
        SharePayload sharePayload = new SharePayload(
                new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl()),
                new Post(postId, getPostTypeName()),
                new User(viewModel.getAuthor().getName(), viewModel.getAuthor().getPictureUrl()),
                new Group(viewModel.getGroup().getId(), viewModel.getGroup().getName()));
        modelHandler.sharePost(postId, sharePayload)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onShareLinkReady,
                        e -> Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT).show());
    }

    private void onShareLinkReady(DataModel<TokenDataModel> dataModel) {
        // When the server returns no token, nothing is shared and the user sees no message.
        if (dataModel.getData() != null) {
            startActivity(new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, "https://share.example/posts?token=" + dataModel.getData().getToken())
                    .setType("text/plain"));
        }
    }

    @Override
    protected void deletePost() {
        ProgressDialog progress = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        modelHandler.deletePost(postId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    progress.dismiss();
                    // The flags are set before finish, because finish reads them to build the
                    // result.
                    changes |= 0x0003;
                    postDeleted = true;
                    finish();
                }, e -> {
                    progress.dismiss();
                    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void deleteComment(String commentId) {
        ProgressDialog progress = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        modelHandler.deleteComment(postId, commentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    progress.dismiss();
                    // The row is removed right away, and the reload then brings the comment count
                    // up to date.
                    commentAdapter.removeItem(commentPosition);
                    changes |= 0x0001;
                    loadPost(false);
                }, e -> {
                    progress.dismiss();
                    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Tells the opening list what changed, as the other detail screens do; opened from a
     * notification, the main screen comes back instead.
     */
    @Override
    public void finish() {
        // On the notification path, no result is set; the main screen is started with its parent
        // stack and is told only whether the post was deleted.
        if (fromNotification) {
            Intent intent = MainActivity.Companion.newIntent(this);
            if (postDeleted) {
                intent.putExtra("deleted", true);
            }
            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
        } else if (changes != 0) {
            Intent data = new Intent();
            data.putExtra("id", postId);
            data.putExtra("position", position);
            if (viewModel != null) {
                data.putExtra("totalComments", viewModel.getCommentCount());
            }
            data.putExtra("loved", isLoved());
            data.putExtra("deleted", postDeleted);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    protected abstract H createModelHandler();

    protected abstract int getContentLayout();

    /** The string provider's key of the screen's title. */
    protected abstract String getTitleKey();

    /** The post type the comment and love calls name. */
    protected abstract String getPostTypeName();

    /** The feed type the post options take. */
    protected abstract int getFeedType();

    /**
     * Should emit the post for the given id. loadPost subscribes to it without choosing threads,
     * so onPostLoaded runs wherever this stream delivers.
     */
    protected abstract Observable<FeedViewModel> fetchPost(int postId);

    /** The part of the feed item that this screen shows. */
    protected abstract V contentOf(FeedViewModel model);

    /**
     * The text placed in the single text view; subclasses decide how the post reads.
     */
    protected abstract CharSequence textOf(V viewModel);
}
