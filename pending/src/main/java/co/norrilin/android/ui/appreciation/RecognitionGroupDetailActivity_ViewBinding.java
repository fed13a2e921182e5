package co.norrilin.android.ui.appreciation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.LoveableDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.NewLoveButton;

import org.apmem.tools.layouts.FlowLayout;

public class RecognitionGroupDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
  private RecognitionGroupDetailActivity target;

  private View viewBtnLike;

  private View viewBtnShare;

  private View viewSubmitComment;

  private View viewBtnComment;

  private View viewCommentInput;

  private TextWatcher viewCommentInputTextWatcher;

  private View viewTotalViewers;

  private View viewTotalLoves;

  private View viewAuthorPicture;

  private View viewGroupPicture;

  private View viewRecognition;

  public RecognitionGroupDetailActivity_ViewBinding(final RecognitionGroupDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTargetNames = Utils.findRequiredViewAsType(source, R.id.tv_target_names, "field 'tvTargetNames'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.flSkills = Utils.findRequiredViewAsType(source, R.id.fl_skills, "field 'flSkills'", FlowLayout.class);
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tv_value_name, "field 'tvValueName'", TextView.class);
    target.tvKeyBehaviour = Utils.findRequiredViewAsType(source, R.id.tv_key_behaviour, "field 'tvKeyBehaviour'", TextView.class);
    target.ivValueIcon = Utils.findRequiredViewAsType(source, R.id.iv_value_icon, "field 'ivValueIcon'", ImageView.class);
    target.ivTargetProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_target_profile_picture, "field 'ivTargetProfilePicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_recognition, "field 'ivRecognition' and method 'pictureClick'");
    target.ivRecognition = Utils.castView(view, R.id.iv_recognition, "field 'ivRecognition'", ImageView.class);
    viewRecognition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureClick();
      }
    });
    target.ivRefreshImageRecognition = Utils.findRequiredViewAsType(source, R.id.iv_refresh_image_recognition, "field 'ivRefreshImageRecognition'", ImageView.class);
    target.clImageRecognitionContainer = Utils.findRequiredViewAsType(source, R.id.cl_image_recognition_container, "field 'clImageRecognitionContainer'", RelativeLayout.class);
    target.pbImageRecognition = Utils.findRequiredViewAsType(source, R.id.pb_image_recognition, "field 'pbImageRecognition'", ProgressBar.class);
    target.llContainerSkills = Utils.findRequiredViewAsType(source, R.id.ll_container_skills, "field 'llContainerSkills'", LinearLayout.class);
    target.llContainerSpecificContribution = Utils.findRequiredViewAsType(source, R.id.ll_container_specific_contribution, "field 'llContainerSpecificContribution'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'loveButton' and method 'loveButtonClick'");
    target.loveButton = Utils.castView(view, R.id.btn_like, "field 'loveButton'", NewLoveButton.class);
    viewBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareButton' and method 'shareLink'");
    target.shareButton = Utils.castView(view, R.id.btn_share, "field 'shareButton'", LinearLayout.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
    target.submitComment = Utils.castView(view, R.id.submit_comment, "field 'submitComment'", Button.class);
    viewSubmitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'commentButtonClick'");
    viewBtnComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
    viewCommentInput = view;
    viewCommentInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.commentInputTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewCommentInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.total_viewers, "method 'onTotalViewersClick'");
    viewTotalViewers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalViewersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_loves, "method 'onTotalLikesClick'");
    viewTotalLoves = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalLikesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.author_picture, "method 'authorPictureClick'");
    viewAuthorPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authorPictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_info_container, "method 'groupClick'");
    viewGroupPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecognitionGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTargetNames = null;
    target.tvComment = null;
    target.flSkills = null;
    target.tvValueName = null;
    target.tvKeyBehaviour = null;
    target.ivValueIcon = null;
    target.ivTargetProfilePicture = null;
    target.ivRecognition = null;
    target.ivRefreshImageRecognition = null;
    target.clImageRecognitionContainer = null;
    target.pbImageRecognition = null;
    target.llContainerSkills = null;
    target.llContainerSpecificContribution = null;
    target.loveButton = null;
    target.shareButton = null;
    target.submitComment = null;

    viewRecognition.setOnClickListener(null);
    viewRecognition = null;
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewSubmitComment.setOnClickListener(null);
    viewSubmitComment = null;
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    ((TextView) viewCommentInput).removeTextChangedListener(viewCommentInputTextWatcher);
    viewCommentInputTextWatcher = null;
    viewCommentInput = null;
    viewTotalViewers.setOnClickListener(null);
    viewTotalViewers = null;
    viewTotalLoves.setOnClickListener(null);
    viewTotalLoves = null;
    viewAuthorPicture.setOnClickListener(null);
    viewAuthorPicture = null;
    viewGroupPicture.setOnClickListener(null);
    viewGroupPicture = null;

    super.unbind();
  }
}
