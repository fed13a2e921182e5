/*
 * Base screen for one post's details. Calling setContentView binds the layout and wires the
 * comment RecyclerView, so subclasses must call it before touching any view or commentAdapter.
 * Subclasses supply the post id, loading, post deletion and comment deletion; once their post
 * arrives they call the binding helpers here for counts, labels, love info and options. Comments
 * page through lastCommentId, and loadCommentsIfNeeded restarts paging whenever reloadComments is
 * set. The options dialog is assembled through addPostOptions, so subclasses put their entries
 * ahead of Delete, and every delete passes a Yes/No confirmation before deletePost runs.
 */
package co.norrilin.android.ui.post;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.HashtagSpan;
import co.norrilin.android.ui.MentionUserSpan;
import co.norrilin.android.ui.feed.HashtagFeedActivity;
import co.norrilin.android.ui.widget.MentionEditText;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.viewmodel.BaseFeedViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;
import co.norrilin.culture.pegadaian.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The part every post detail screen shares: the author and group header, labels, the comment list
 * with its box and paging, the post options and the delete menu. Subclasses load and bind their
 * own post type and keep in changes what the caller must hear about (0x0001 comments, 0x0002 love,
 * 0x0003 deleted, 0x0004 pinned).
 */
public abstract class BaseDetailActivity extends BaseActivity implements HasSupportFragmentInjector,
        CommentOptionsDialogFragment.Callback {

    /**
     * Fragments hosted by this screen are injected from this dispatcher, which
     * supportFragmentInjector hands out.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    /**
     * Views used by the binding helpers and the comment list. setupCommentList calls recyclerView
     * right after ButterKnife.bind in setContentView, so it must be non-null by then, or
     * setLayoutManager throws a NullPointerException.
     */
    protected View mContent;
    protected ProgressBar mLoading;
    protected View mCommentsLoading;
    protected LinearLayout mComments;
    protected ImageView mAuthorPicture;
    protected TextView mAuthorName;
    protected TextView mJobTitle;
    protected TextView dot;
    protected TextView mCreatedAt;
    protected LinearLayout mLabelContainer;
    protected View groupInfoContainer;
    protected TextView groupName;
    protected ListView mSuggestionListView;
    protected View mTagWithContainer;
    protected TextView mTagWith;
    protected View mTotalBar;
    protected TextView mTotalComments;
    protected MentionEditText mCommentInput;
    protected Button mSubmitComment;
    protected View moreComments;
    protected TextView mTotalViewers;
    protected View mActionMoreDialog;
    protected View mRootLayout;
    protected ScrollView mScrollView;
    protected NestedScrollView nestedScroll;
    protected View mAddCommentFrame;
    protected View mEditCommentFrame;
    protected View mCancelEditTextView;
    protected TextView mDoneEditTextView;
    protected MentionEditText mEditCommentInput;
    protected View editedView;
    protected View mPostAsAdminContainer;
    protected TextView mPostAsAdminTextView;
    protected Switch mPostAsAdminSwitch;
    protected RecyclerView recyclerView;

    /**
     * Bit flags that subclasses OR together as the post changes. SimplePostDetailActivity only
     * tests whether the value is non-zero when deciding to return a result, so a single change is
     * enough to report.
     */
    protected int changes;
    /** Set by a successful delete; finish reports the post as deleted only then. */
    protected boolean postDeleted;
    /**
     * The post's group as the subclass last bound it; hashtag taps pass it on so the hashtag feed
     * opens in that group. It stays 0 until a subclass sets it.
     */
    protected int groupId;
    protected String visibilityType;
    protected String postType;
    protected boolean savedPost;

    /**
     * Created in setupCommentList, so it is null until setContentView has run.
     */
    protected CommentAdapter commentAdapter;
    // Cursor of the next comments page: the id of the last comment loaded, null for the first page.
    protected Integer lastCommentId;
    /**
     * When true, the next loadCommentsIfNeeded empties the list and starts again from the first
     * page. The flag is cleared before that load starts, so a second call does not reload twice.
     */
    protected boolean reloadComments;
    /**
     * Set together with reloadComments after a comment is added, so the page ends at the new
     * comment; like reloadComments, it is consumed once.
     */
    protected boolean scrollToBottom;

    /**
     * Post flags stored by setupPostOptions. addPostOptions reads them at tap time, so the more
     * button always offers what the last binding allowed.
     */
    protected boolean pinned;
    protected boolean canPin;
    protected boolean sharable;
    protected boolean editable;
    protected boolean deletable;

    /**
     * Stays null until the first setupLoveInfo call; that null is how the screen knows the server
     * has not yet been told about the view.
     */
    private BaseFeedViewModel feedViewModel;
    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Kept so onDestroy can release the bindings; it stays null if no layout was ever set.
        unbinder = ButterKnife.bind(this);
        // Runs on every setContentView, so each subclass layout gets the comment adapter without
        // doing anything itself.
        setupCommentList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that finished before setContentView has no unbinder, so the unbind step is
        // skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    protected abstract int getPostId();

    public abstract void loadPost(boolean showProgress);

    /**
     * Empty by default; subclasses fill the header and text from their loaded post.
     */
    protected void bindPost(boolean showProgress) {
    }

    protected abstract void deletePost();

    protected abstract void deleteComment(String commentId);

    @Override
    public void onCommentDelete(String commentId) {
        // Called back by the comment options dialog; the subclass deletes the comment by id and
        // updates the list itself.
        deleteComment(commentId);
    }

    protected void setupCommentList() {
        commentAdapter = new CommentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Subclasses fetch the page after lastCommentId; here the spinner shows.
     */
    protected void loadComments(boolean firstPage) {
        if (mCommentsLoading != null) {
            mCommentsLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void loadMoreComments() {
        // The page-end hook runs before the next page is requested; lastCommentId already points
        // past the comments loaded so far.
        onCommentsPageEnd();
        loadComments(false);
    }

    /**
     * Called after each load of the post: the first page of comments comes again when a comment
     * was added or the screen opened, and the page scrolls down to a comment just added.
     */
    protected void loadCommentsIfNeeded() {
        if (reloadComments) {
            reloadComments = false;
            // Worked case: after adding a comment, reloadComments is true. The list is emptied,
            // the cursor is set to null and the first page is requested, so the new comment
            // appears without duplicating older rows.
            commentAdapter.clearComments();
            commentAdapter.notifyDataSetChanged();
            lastCommentId = null;
            // Shown again because an earlier empty page may have hidden it.
            moreComments.setVisibility(View.VISIBLE);
            loadComments(true);
            onCommentsRefreshed();
        }
        if (scrollToBottom) {
            scrollToBottom = false;
            // Posted so the scroll runs after the new content has been laid out; scrolling at once
            // could stop short of rows added in the same frame.
            nestedScroll.post(() -> nestedScroll.fullScroll(View.FOCUS_DOWN));
        }
    }

    protected void onCommentsRefreshed() {
    }

    protected void onCommentsPageEnd() {
    }

    protected void onCommentRemoved(int totalComments) {
    }

    protected void onCommentChanged(String content) {
    }

    protected void cancelEdit() {
        // Clearing the field first means a later edit does not start with the old text.
        mEditCommentInput.setText("");
        mEditCommentFrame.setVisibility(View.GONE);
        mAddCommentFrame.setVisibility(View.VISIBLE);
    }

    protected void submitEditComment() {
        // The text goes to the hook before cancelEdit clears the field; in the other order, the
        // hook would receive an empty string.
        onCommentChanged(mEditCommentInput.getText().toString());
        cancelEdit();
    }

    protected void showContent() {
        mLoading.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    protected void refreshOptionsMenu() {
        supportInvalidateOptionsMenu();
    }

    protected void setPostType(String postType) {
        this.postType = postType;
    }

    protected void setSaved(boolean saved) {
        savedPost = saved;
    }

    protected void bindCommentCount(int totalComments, boolean showProgress) {
        // For example, 1 gives "1 Comment" and 5 gives "5 Comments"; 0 also takes the plural,
        // giving "0 Comments". Both words are looked up through stringProvider.
        mTotalComments.setText(totalComments + " " + stringProvider.getString(totalComments == 1 ? "Comment" : "Comments"));
        mTotalBar.setVisibility(View.VISIBLE);
    }

    /**
     * One coloured chip per label, in the label container under the header.
     */
    protected void bindLabels(LabelViewModel[] labels) {
        // Cleared first so that binding again after a reload does not stack a second set of chips.
        mLabelContainer.removeAllViews();
        for (LabelViewModel label : labels) {
            TextView chip = (TextView) layoutInflater.inflate(R.layout.item_post_label, mLabelContainer, false);
            chip.setText(label.getName());
            // Without a colour, the chip keeps the background from its layout; a colour is parsed
            // as an Android colour string such as #RRGGBB.
            if (label.getColor() != null) {
                chip.setBackgroundColor(Color.parseColor(label.getColor()));
            }
            mLabelContainer.addView(chip);
        }
        // An empty label array hides the container so it takes no space.
        mLabelContainer.setVisibility(labels.length == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The love and view counts of the post under its content; updateCounters shows them again
     * after a change. The first time the post shows, the server records that the user viewed it.
     */
    protected void setupLoveInfo(int totalLoves, int postId, BaseFeedViewModel viewModel) {
        // Only the first call records a view. Reloads after loving or commenting pass here again,
        // but by then feedViewModel is set. Errors are only printed and do not affect the screen.
        if (feedViewModel == null) {
            new BaseModelHandler(this).viewSinglePost(postId, viewModel.getPostType(), viewModel.isOwner(), "detail", null, null)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> { }, Throwable::printStackTrace);
        }
        feedViewModel = viewModel;
        TextView lovesView = findViewById(co.norrilin.android.R.id.total_loves);
        // The love count view is looked up each time and may be missing from a layout; in that
        // case only the viewers count is refreshed.
        if (lovesView != null) {
            lovesView.setText(totalLoves + " " + stringProvider.getString("Likers"));
        }
        updateCounters();
    }

    protected void updateCounters() {
        // Does nothing until setupLoveInfo has stored a model.
        if (feedViewModel != null) {
            mTotalViewers.setText(feedViewModel.getViewCount() + " " + stringProvider.getString("Viewers"));
        }
    }

    /**
     * The post's flags, kept for its options (the "more" button) and the comment box; the last
     * argument is the feed type of the post.
     */
    protected void setupPostOptions(int postId, boolean canEdit, boolean canDelete, boolean canReport,
                                    boolean isRepost, boolean isPinned, boolean isOwner, boolean canPin,
                                    boolean isCommentable, boolean isShareable, boolean isHighlighted,
                                    boolean canHighlight, int feedType) {
        editable = canEdit;
        deletable = canDelete;
        pinned = isPinned;
        this.canPin = canPin;
        sharable = isShareable;
        // A post that does not take comments hides the whole comment box.
        mAddCommentFrame.setVisibility(isCommentable ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind and reads the flags only when tapped.
        mActionMoreDialog.setOnClickListener(v -> showPostOptions());
    }

    private void showPostOptions() {
        // Labels and actions are parallel lists: the index the dialog reports picks the Runnable
        // at the same index. Every addPostOptions override must therefore add to both lists
        // together.
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        addPostOptions(labels, actions);
        // With nothing to offer, tapping the more button shows nothing.
        if (labels.isEmpty()) return;
        new AlertDialog.Builder(this)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    protected void addPostOptions(List<String> labels, List<Runnable> actions) {
        // Subclasses add their own entries first and then call this method, so Delete always comes
        // last.
        if (deletable) {
            labels.add(stringProvider.getString("Delete"));
            actions.add(this::deletePostDialog);
        }
    }

    protected void deletePostDialog() {
        new AlertDialog.Builder(this)
                .setMessage(stringProvider.getString("MessageDeleteConfirmation"))
                .setPositiveButton(stringProvider.getString("Yes"), (dialog, which) -> deletePost())
                .setNegativeButton(stringProvider.getString("No"), null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's delete item goes through the same confirmation as the options dialog.
        if (item.getItemId() == R.id.action_delete_post) {
            deletePostDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showPostNotFound() {
        Toast.makeText(this, stringProvider.getString("PostNotFound"), Toast.LENGTH_SHORT).show();
        // The screen closes straight after the message, so callers should not touch its views
        // afterwards.
        finish();
    }

    protected void showPostUnavailable() {
        Toast.makeText(this, stringProvider.getString("PostNotAvailable"), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * The viewers or likers of the post, by name, in a list under the given title.
     */
    protected void showUserList(int postId, String title) {
        // The list to fetch is chosen by comparing the title with the translated Likers string.
        // Callers must pass exactly that string to get likers; any other title fetches viewers.
        boolean likers = title.equals(stringProvider.getString("Likers"));
        FeedProvider feedProvider = FeedProvider.getInstance(this);
        (likers ? feedProvider.getPostReactors(postId) : feedProvider.getPostViews(postId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(data -> showUserNames(title, data), Throwable::printStackTrace);
    }

    private void showUserNames(String title, Object data) {
        // The response is turned into a JSON tree whatever its type. If the tree is an object, its
        // data member is used as the user list; otherwise the tree itself is. Each entry gives
        // full_name when present, else name. For example, {data:[{full_name:"A"},{name:"B"}]}
        // shows A and B. A response that has no array gives an empty list.
        JsonElement tree = new Gson().toJsonTree(data);
        JsonElement users = tree.isJsonObject() ? tree.getAsJsonObject().get("data") : tree;
        ArrayList<String> names = new ArrayList<>();
        if (users != null && users.isJsonArray()) {
            for (JsonElement user : (JsonArray) users) {
                JsonObject object = user.getAsJsonObject();
                names.add(object.has("full_name") ? object.get("full_name").getAsString() : object.get("name").getAsString());
            }
        }
        // The list shows names only and has no item listener, so tapping a name just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), null)
                .show();
    }

    /**
     * Lets subclasses tie their own streams to this screen's destroy event.
     */
    protected <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Opens the feed of a hashtag tapped in the post or a comment.
     */
    public class OnHashtagListenerImpl implements HashtagSpan.OnClickListener {
        @Override
        public void onHashtagClick(View view, String hashtag) {
            Intent intent = new Intent(BaseDetailActivity.this, HashtagFeedActivity.class);
            // Passes the group id as last bound, or 0 if none was set.
            intent.putExtra("EXTRA_GROUP_ID", groupId);
            intent.putExtra("EXTRA_HASHTAG_NAME", hashtag);
            startActivity(intent);
        }
    }

    /**
     * Opens the profile of a user mentioned in the post or a comment.
     */
    public class OnMentionListenerImpl implements MentionUserSpan.OnClickListener {
        @Override
        public void onUserClick(View view, String userId) {
            // The mention id is parsed as a decimal int; a non-numeric id makes Integer.parseInt
            // throw NumberFormatException.
            startActivity(UserProfileV2Activity.Companion.newIntent(BaseDetailActivity.this, Integer.parseInt(userId)));
        }
    }
}
