/*
 * Binds a single-photo post detail screen to a PhotoDetailActivity: the photo itself, its caption,
 * a loading bar, a refresh view, the repost text and the shared comment, share, love and counter
 * controls. After the base LoveableDetailActivity_ViewBinding binds its views, the constructor
 * fills the activity's fields and wires each tappable view to an activity method through a
 * debounced listener. The comment input gets a text watcher that forwards each edit. Views with
 * listeners are held in this binding so unbind can clear the activity fields, detach the listeners
 * and finally call the base unbind.
 */
package co.norrilin.android.ui.post.photo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.LoveableDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.NewLoveButton;

public class PhotoDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private PhotoDetailActivity target;

  /**
   * Each View field below holds a view that received a listener, for use only in unbind.
   */
  private View pictureView;

  private View submitCommentView;

  private View shareButtonView;

  private View loveButtonView;

  private View authorPictureView;

  private View groupInfoContainerView;

  private View commentButtonView;

  private View totalViewersView;

  private View totalLovesView;

  private View commentInputView;

  /**
   * The watcher instance is kept so unbind can remove this same object from the comment input.
   */
  private TextWatcher commentInputTextWatcher;

  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    // The base class binds first, so its fields on target are in place before this subclass adds
    // more.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws IllegalStateException if R.id.picture is missing. castView then throws the
    // same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.picture, "field 'mPicture' and method 'pictureClick'");
    target.mPicture = Utils.castView(view, R.id.picture, "field 'mPicture'", ImageView.class);
    pictureView = view;
    // Unlike the other handlers, pictureClick receives the clicked view v, which is the picture
    // itself. Repeat taps that arrive before the previous click has been handled are dropped by
    // DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pictureClick(v);
      }
    });
    target.mCaption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'mCaption'", TextView.class);
    // photo_progress_bar must be a ProgressBar; findRequiredViewAsType throws
    // IllegalStateException on another type.
    target.mPhotoProgressBar = Utils.findRequiredViewAsType(source, R.id.photo_progress_bar, "field 'mPhotoProgressBar'", ProgressBar.class);
    // The refresh view is stored as a plain View and gets no listener in this binding.
    target.mRefreshButton = Utils.findRequiredView(source, R.id.refresh_button, "field 'mRefreshButton'");
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
    target.submitComment = Utils.castView(view, R.id.submit_comment, "field 'submitComment'", Button.class);
    submitCommentView = view;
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
    // love_button is stored in newLoveButton and also wired to loveButtonClick.
    view = Utils.findRequiredView(source, R.id.love_button, "field 'newLoveButton' and method 'loveButtonClick'");
    target.newLoveButton = Utils.castView(view, R.id.love_button, "field 'newLoveButton'", NewLoveButton.class);
    loveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loveButtonClick();
      }
    });
    // From here the views only get click listeners and have no activity fields; only this binding
    // holds them for unbind.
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
    totalLovesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalLikesClick();
      }
    });
    // comment_input must be a TextView or a subclass, since the watcher is attached through a cast
    // that throws ClassCastException otherwise.
    view = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
    commentInputView = view;
    // Each edit sends the complete current text to commentInputTextChanged; for example, pasting a
    // word into an empty box sends just that word. The other two callbacks are empty.
    commentInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(commentInputTextWatcher);
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // Calling unbind again after it has run throws here, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the activity fields this subclass set, including the progress bar and refresh
    // view; super.unbind clears the base fields.
    target.mPicture = null;
    target.mCaption = null;
    target.mPhotoProgressBar = null;
    target.mRefreshButton = null;
    target.textViewRepost = null;
    target.submitComment = null;
    target.shareButton = null;
    target.newLoveButton = null;

    // Listeners are detached through the kept views before those references are dropped.
    pictureView.setOnClickListener(null);
    pictureView = null;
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
    totalLovesView.setOnClickListener(null);
    totalLovesView = null;
    ((TextView) commentInputView).removeTextChangedListener(commentInputTextWatcher);
    commentInputTextWatcher = null;
    commentInputView = null;

    // The base unbind runs last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
