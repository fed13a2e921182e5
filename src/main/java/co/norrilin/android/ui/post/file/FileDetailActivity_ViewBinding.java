/*
 * Connects a file-detail screen's views to its activity. The constructor looks up each view by id
 * in the given root, stores it in the activity's fields, and routes clicks and comment-input
 * typing to the activity's handler methods. The parent binding runs first, so its shared views are
 * bound before these. Views that only carry a handler are still kept here, because unbind needs
 * them to detach their listeners. A single unbind call clears the activity fields, then the
 * listeners, then the parent's bindings; a second call throws.
 */
package co.norrilin.android.ui.post.file;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.LoveableDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.ui.widget.font.HappyTextView;

public class FileDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeat call.
   */
  private FileDetailActivity target;

  /**
   * Hold every view that received a listener. The author picture, group, counter and comment-input
   * views are never stored on the activity, so these fields are the only way unbind can reach
   * them.
   */
  private View submitCommentView;
  private View shareButtonView;
  private View loveButtonView;
  private View authorPictureView;
  private View groupInfoContainerView;
  private View commentButtonView;
  private View totalViewersView;
  private View totalLikesView;
  private View commentInputView;
  /**
   * Kept so the same instance can be passed to removeTextChangedListener; a new watcher would not
   * match the one registered.
   */
  private TextWatcher commentInputWatcher;

  public FileDetailActivity_ViewBinding(FileDetailActivity target, View source) {
    // Runs before this class assigns anything, so the inherited bindings already exist when these
    // are added.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the member in that error.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.textFileName = Utils.findRequiredViewAsType(source, R.id.text_file_name, "field 'textFileName'", TextView.class);
    target.textFileSize = Utils.findRequiredViewAsType(source, R.id.text_file_size, "field 'textFileSize'", HappyTextView.class);
    target.textFileAction = Utils.findRequiredViewAsType(source, R.id.text_file_action, "field 'textFileAction'", TextView.class);
    target.frameFileContainer = Utils.findRequiredViewAsType(source, R.id.frame_file_container, "field 'frameFileContainer'", LinearLayout.class);
    target.imgFile = Utils.findRequiredViewAsType(source, R.id.imgFile, "field 'imgFile'", ImageView.class);
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the cast field and the clicked
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
    target.submitComment = Utils.castView(view, R.id.submit_comment, "field 'submitComment'", Button.class);
    submitCommentView = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled, so a
    // quick double tap does not call submitCommentClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'shareLink'");
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.love_button, "field 'loveButton' and method 'loveButtonClick'");
    target.loveButton = Utils.castView(view, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
    loveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.author_picture, "method 'authorPictureClick'");
    authorPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authorPictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_info_container, "method 'groupClick'");
    groupInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.groupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_button, "method 'commentButtonClick'");
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_viewers, "method 'onTotalViewersClick'");
    totalViewersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalViewersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_loves, "method 'onTotalLikesClick'");
    totalLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalLikesClick();
      }
    });
    // Found as a plain View and cast to TextView when the watcher is added, so this id must name a
    // TextView or a subclass or the cast throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
    commentInputView = view;
    // Only onTextChanged forwards anything, and it passes just the current text, dropping the
    // start, before and count offsets.
    commentInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.commentInputTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(commentInputWatcher);
  }

  @Override
  public void unbind() {
    FileDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding these views after teardown.
    target.mText = null;
    target.textFileName = null;
    target.textFileSize = null;
    target.textFileAction = null;
    target.frameFileContainer = null;
    target.imgFile = null;
    target.textViewRepost = null;
    target.submitComment = null;
    target.shareButton = null;
    target.loveButton = null;

    // Removing each listener detaches the anonymous listeners, which reference the activity, from
    // views that may outlive it.
    submitCommentView.setOnClickListener(null);
    submitCommentView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    loveButtonView.setOnClickListener(null);
    loveButtonView = null;
    authorPictureView.setOnClickListener(null);
    authorPictureView = null;
    groupInfoContainerView.setOnClickListener(null);
    groupInfoContainerView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
    totalViewersView.setOnClickListener(null);
    totalViewersView = null;
    totalLikesView.setOnClickListener(null);
    totalLikesView = null;
    ((TextView) commentInputView).removeTextChangedListener(commentInputWatcher);
    // The watcher is removed before it is nulled, since removal needs that exact instance.
    commentInputWatcher = null;
    commentInputView = null;

    // Called last, after this class has cleared its own members.
    super.unbind();
  }
}
