/*
 * Connects the layout of a multi-photo post detail screen to a MultiplePhotoDetailActivity: a
 * slider with a page indicator, caption, image counter, repost text, and the shared comment,
 * share, love and counter controls. Construction binds the base LoveableDetailActivity_ViewBinding
 * first, then fills the activity's fields and attaches debounced click listeners and one text
 * watcher. Each view with a listener is also held here, so unbind can clear the activity fields,
 * detach those listeners and then let the base class unbind. Unlike the single-photo and link
 * screens, no picture view is bound here. The love button is stored as newLoveButton.
 */
package co.norrilin.android.ui.post.multiplephoto;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.ui.post.LoveableDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.v2.widget.WrapContentViewPager;
import co.norrilin.culture.pegadaian.R;

import me.relex.circleindicator.CircleIndicator;

public class MultiplePhotoDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null afterwards is what makes a repeated unbind
   * fail.
   */
  private MultiplePhotoDetailActivity target;

  /**
   * Views kept only so their listeners can be removed in unbind; they are not read anywhere else
   * in this class.
   */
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
   * Holds the comment watcher so unbind can remove the same instance it added.
   */
  private TextWatcher commentInputTextWatcher;

  public MultiplePhotoDetailActivity_ViewBinding(final MultiplePhotoDetailActivity target,
      View source) {
    // Must run before any lookup here, so the base class fields on target are set first.
    super(target, source);

    this.target = target;

    View view;
    // vpSlider and indicator come from the imported R class. Every other id is qualified with
    // co.norrilin.android.R, so moving an id means checking which R defines it.
    target.vpSlider = Utils.findRequiredViewAsType(source, R.id.vpSlider, "field 'vpSlider'", WrapContentViewPager.class);
    // CircleIndicator comes from the imported me.relex.circleindicator package; like the slider, a
    // wrong view type under this id throws IllegalStateException at bind time.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mCaption = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.caption, "field 'mCaption'", TextView.class);
    target.tvImageCounter = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.tvImageCounter, "field 'tvImageCounter'", TextView.class);
    target.textViewRepost = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    // Looked up once and used both for the submitComment field and for the click listener; the
    // quoted text only feeds the error message when the id is absent.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
    target.submitComment = Utils.castView(view, co.norrilin.android.R.id.submit_comment, "field 'submitComment'", Button.class);
    submitCommentView = view;
    // DebouncingOnClickListener sends clicks through doClick and ignores repeat taps that arrive
    // before the previous click has been handled, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitCommentClick();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.share_button, "field 'shareButton' and method 'shareLink'");
    target.shareButton = Utils.castView(view, co.norrilin.android.R.id.share_button, "field 'shareButton'", LinearLayout.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareLink();
      }
    });
    // The same love_button id fills newLoveButton here. The field name comes from this activity,
    // so code that copies lines from the link screen must keep that name.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.love_button, "field 'newLoveButton' and method 'loveButtonClick'");
    target.newLoveButton = Utils.castView(view, co.norrilin.android.R.id.love_button, "field 'newLoveButton'", NewLoveButton.class);
    loveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loveButtonClick();
      }
    });
    // author_picture and the views after it only get click listeners; the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.author_picture, "method 'authorPictureClick'");
    authorPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authorPictureClick();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.group_info_container, "method 'groupClick'");
    groupInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.groupClick();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.comment_button, "method 'commentButtonClick'");
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.total_viewers, "method 'onTotalViewersClick'");
    totalViewersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalViewersClick();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.total_loves, "method 'onTotalLikesClick'");
    totalLovesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalLikesClick();
      }
    });
    // The comment input must be a TextView or a subclass, because the watcher below is attached
    // through a cast that throws ClassCastException otherwise.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.comment_input, "method 'commentInputTextChanged'");
    commentInputView = view;
    // Each change calls commentInputTextChanged with the full current text, so clearing the box
    // sends an empty sequence. beforeTextChanged and afterTextChanged are left empty.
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
    MultiplePhotoDetailActivity target = this.target;
    // Guards against double unbind: the first call nulls this.target, and a second call throws
    // here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity fields set in the constructor, including the slider and indicator; the
    // base class fields are left to super.unbind.
    target.vpSlider = null;
    target.indicator = null;
    target.mCaption = null;
    target.tvImageCounter = null;
    target.textViewRepost = null;
    target.submitComment = null;
    target.shareButton = null;
    target.newLoveButton = null;

    // Each listener is detached before the binding's reference to its view is dropped.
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

    // Runs last, so the base class tears down only after this subclass has released everything it
    // added.
    super.unbind();
  }
}
