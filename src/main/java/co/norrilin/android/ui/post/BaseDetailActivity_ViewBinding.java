/*
 * Wires BaseDetailActivity's post detail screen to its layout. The constructor fills the
 * activity's fields for the author header, the comment list and input, the edit-comment bar, the
 * admin posting controls and the scroll containers. It also attaches debounced handlers for
 * loading more comments, cancelling an edit and submitting an edit. Most lookups are required and
 * fail during construction when the id is absent, but a few are optional and leave the field null,
 * so code using those fields must allow for layouts that lack them. unbind undoes all of it once,
 * then calls the base binding.
 */
package co.norrilin.android.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.android.ui.widget.MentionEditText;

/**
 * Here the bare R is co.norrilin.android.R. Only label_container goes through
 * co.norrilin.culture.pegadaian.R.
 */
public class BaseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value here marks the binding as already released.
   */
  private BaseDetailActivity target;

  /**
   * The three views that received click handlers, kept so unbind can remove those listeners.
   */
  private View viewMoreComments;

  private View viewCancelEdit;

  private View viewDoneEdit;

  public BaseDetailActivity_ViewBinding(BaseDetailActivity target, View source) {
    // The base binding's constructor runs before any lookup below.
    super(target, source);

    this.target = target;

    View view;
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mCommentsLoading = Utils.findRequiredView(source, R.id.comments_loading, "field 'mCommentsLoading'");
    // Optional lookup: mComments becomes null rather than an error when the layout has no comments
    // view, but the type is still checked when the view exists.
    target.mComments = Utils.findOptionalViewAsType(source, R.id.comments, "field 'mComments'", LinearLayout.class);
    target.mAuthorPicture = Utils.findRequiredViewAsType(source, R.id.author_picture, "field 'mAuthorPicture'", ImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobTitle'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    target.mCreatedAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'mCreatedAt'", TextView.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, co.norrilin.culture.pegadaian.R.id.label_container, "field 'mLabelContainer'", LinearLayout.class);
    target.groupInfoContainer = Utils.findRequiredView(source, R.id.group_info_container, "field 'groupInfoContainer'");
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.mSuggestionListView = Utils.findRequiredViewAsType(source, R.id.list_view_suggestion, "field 'mSuggestionListView'", ListView.class);
    // Plain findViewById gives null when the id is absent and does no type check, unlike the Utils
    // lookups around it.
    target.mTagWithContainer = source.findViewById(R.id.tag_with_container);
    // Also optional; mTagWith stays null in layouts without a tag_with view.
    target.mTagWith = Utils.findOptionalViewAsType(source, R.id.tag_with, "field 'mTagWith'", TextView.class);
    target.mTotalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'mTotalBar'");
    target.mTotalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'mTotalComments'", TextView.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'mCommentInput'", MentionEditText.class);
    target.mSubmitComment = Utils.findRequiredViewAsType(source, R.id.submit_comment, "field 'mSubmitComment'", Button.class);
    // more_comments is required both as the moreComments field and as the trigger for
    // loadMoreComments.
    view = Utils.findRequiredView(source, R.id.more_comments, "field 'moreComments' and method 'loadMoreComments'");
    target.moreComments = view;
    viewMoreComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMoreComments();
      }
    });
    target.mTotalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'mTotalViewers'", TextView.class);
    target.mActionMoreDialog = Utils.findRequiredView(source, R.id.action_more_dialog, "field 'mActionMoreDialog'");
    // Uses the framework id android.R.id.content, the window's content container, rather than an
    // app id, so this succeeds only when source is or contains that container.
    target.mRootLayout = Utils.findRequiredView(source, android.R.id.content, "field 'mRootLayout'");
    // Optional, while nestedScroll below is required, so a layout may omit the plain ScrollView
    // but must have the NestedScrollView.
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.mAddCommentFrame = Utils.findRequiredView(source, R.id.frame_add_comment, "field 'mAddCommentFrame'");
    target.mEditCommentFrame = Utils.findRequiredView(source, R.id.frame_edit_comment, "field 'mEditCommentFrame'");
    // The cancel view is stored with its uncast View type and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.text_view_cancel_edit, "field 'mCancelEditTextView' and method 'cancelEdit'");
    target.mCancelEditTextView = view;
    viewCancelEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelEdit();
      }
    });
    // The done view is cast to TextView for the field, while the listener goes on the uncast
    // reference; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.text_view_done_edit, "field 'mDoneEditTextView' and method 'submitEditComment'");
    target.mDoneEditTextView = Utils.castView(view, R.id.text_view_done_edit, "field 'mDoneEditTextView'", TextView.class);
    viewDoneEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitEditComment();
      }
    });
    target.mEditCommentInput = Utils.findRequiredViewAsType(source, R.id.edit_comment_input, "field 'mEditCommentInput'", MentionEditText.class);
    target.editedView = Utils.findRequiredView(source, R.id.edited, "field 'editedView'");
    target.mPostAsAdminContainer = Utils.findRequiredView(source, R.id.comment_as_admin_container, "field 'mPostAsAdminContainer'");
    target.mPostAsAdminTextView = Utils.findRequiredViewAsType(source, R.id.text_view_post_as_admin, "field 'mPostAsAdminTextView'", TextView.class);
    target.mPostAsAdminSwitch = Utils.findRequiredViewAsType(source, R.id.switch_post_as_admin, "field 'mPostAsAdminSwitch'", Switch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, optional ones included, so the activity no longer keeps its views
    // after unbind; nulling an optional field that was already null changes nothing.
    target.mContent = null;
    target.mLoading = null;
    target.mCommentsLoading = null;
    target.mComments = null;
    target.mAuthorPicture = null;
    target.mAuthorName = null;
    target.mJobTitle = null;
    target.dot = null;
    target.mCreatedAt = null;
    target.mLabelContainer = null;
    target.groupInfoContainer = null;
    target.groupName = null;
    target.mSuggestionListView = null;
    target.mTagWithContainer = null;
    target.mTagWith = null;
    target.mTotalBar = null;
    target.mTotalComments = null;
    target.mCommentInput = null;
    target.mSubmitComment = null;
    target.moreComments = null;
    target.mTotalViewers = null;
    target.mActionMoreDialog = null;
    target.mRootLayout = null;
    target.mScrollView = null;
    target.nestedScroll = null;
    target.mAddCommentFrame = null;
    target.mEditCommentFrame = null;
    target.mCancelEditTextView = null;
    target.mDoneEditTextView = null;
    target.mEditCommentInput = null;
    target.editedView = null;
    target.mPostAsAdminContainer = null;
    target.mPostAsAdminTextView = null;
    target.mPostAsAdminSwitch = null;
    target.recyclerView = null;

    // Listeners are removed because each one holds the activity and would keep forwarding clicks
    // to it.
    viewMoreComments.setOnClickListener(null);
    viewMoreComments = null;
    viewCancelEdit.setOnClickListener(null);
    viewCancelEdit = null;
    viewDoneEdit.setOnClickListener(null);
    viewDoneEdit = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
