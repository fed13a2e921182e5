/*
 * Binds the views of a link post detail screen to fields of a LinkDetailActivity, sends their
 * clicks and comment-input edits to its methods, and undoes all of this on unbind. The constructor
 * first lets LoveableDetailActivity_ViewBinding bind its part of the layout. It then looks up each
 * id in source, stores the typed views in the activity, and keeps each view that got a listener in
 * a private field here. unbind walks the same set in reverse roles: it clears the activity's
 * fields, detaches the listeners through the kept views, and calls the base class last. A binding
 * can be unbound only once.
 */
package co.norrilin.android.ui.post.link;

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

public class LinkDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
  /**
   * Set between construction and unbind; unbind sets it to null and treats that null as the sign
   * that the bindings are already gone.
   */
  private LinkDetailActivity target;

  /**
   * Each View field below keeps a view that received a listener, so unbind can detach it without a
   * new lookup. authorPictureView and the views after it have no matching activity field.
   */
  private View pictureView;

  private View submitCommentView;

  private View shareButtonView;

  private View loveButtonView;

  private View authorPictureView;

  private View groupInfoContainerView;

  private View linkInfoView;

  private View commentButtonView;

  private View totalViewersView;

  private View totalLovesView;

  private View commentInputView;

  /**
   * Kept so that unbind removes this same watcher instance from the comment input.
   */
  private TextWatcher commentInputTextWatcher;

  public LinkDetailActivity_ViewBinding(final LinkDetailActivity target, View source) {
    // The base binding runs first, so the views it binds are already set on target before this
    // subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found in source; the quoted
    // text is only used in that error message, to name the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.picture, "field 'mPicture' and method 'linkInfoClick'");
    // castView throws IllegalStateException if the view at R.id.picture is not an ImageView.
    target.mPicture = Utils.castView(view, R.id.picture, "field 'mPicture'", ImageView.class);
    pictureView = view;
    // The picture and the link_info view both call linkInfoClick, so tapping either runs the same
    // action. DebouncingOnClickListener passes clicks to doClick and drops repeat clicks that
    // arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linkInfoClick();
      }
    });
    // The divider is stored as a plain View, so any view type with this id is accepted.
    target.mLinkImageDivider = Utils.findRequiredView(source, R.id.link_image_divider, "field 'mLinkImageDivider'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDomain = Utils.findRequiredViewAsType(source, R.id.domain, "field 'mDomain'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.love_button, "field 'loveButton' and method 'loveButtonClick'");
    target.loveButton = Utils.castView(view, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
    loveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loveButtonClick();
      }
    });
    // From here on, the views only get listeners and the activity gets no field for them; the
    // binding's own fields are what unbind uses to detach them.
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
    view = Utils.findRequiredView(source, R.id.link_info, "method 'linkInfoClick'");
    linkInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linkInfoClick();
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
    // comment_input is looked up as a plain View and cast to TextView only when the watcher is
    // attached. A view of another type fails there with ClassCastException instead of the
    // IllegalStateException of the typed lookups.
    view = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
    commentInputView = view;
    // Only onTextChanged forwards anything: each edit passes the whole current text to
    // commentInputTextChanged, so typing a third character sends all three characters. The before
    // and after callbacks do nothing.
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
    LinkDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the activity fields this subclass set; the base class clears its own in
    // super.unbind.
    target.mPicture = null;
    target.mLinkImageDivider = null;
    target.mTitle = null;
    target.mDomain = null;
    target.mDescription = null;
    target.textViewRepost = null;
    target.submitComment = null;
    target.shareButton = null;
    target.loveButton = null;

    // Each listener is removed before its kept reference is dropped, because after that this
    // binding can no longer reach the view.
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
    linkInfoView.setOnClickListener(null);
    linkInfoView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
    totalViewersView.setOnClickListener(null);
    totalViewersView = null;
    totalLovesView.setOnClickListener(null);
    totalLovesView = null;
    ((TextView) commentInputView).removeTextChangedListener(commentInputTextWatcher);
    commentInputTextWatcher = null;
    commentInputView = null;

    // The base class is unbound last, the reverse of construction, where it was bound first.
    super.unbind();
  }
}
