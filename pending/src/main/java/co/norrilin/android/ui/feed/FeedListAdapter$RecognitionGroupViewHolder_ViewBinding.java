package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.culture.pegadaian.R;

import org.apmem.tools.layouts.FlowLayout;

public class FeedListAdapter$RecognitionGroupViewHolder_ViewBinding extends FeedListAdapter$AuthoredViewHolder_ViewBinding {
  private FeedListAdapter.RecognitionGroupViewHolder target;

  public FeedListAdapter$RecognitionGroupViewHolder_ViewBinding(FeedListAdapter.RecognitionGroupViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.clImageRecognitionContainer = Utils.findRequiredViewAsType(source, R.id.cl_image_recognition_container, "field 'clImageRecognitionContainer'", RelativeLayout.class);
    target.ivRecognition = Utils.findRequiredViewAsType(source, R.id.iv_recognition, "field 'ivRecognition'", ImageView.class);
    target.ivRefreshImageRecognition = Utils.findRequiredViewAsType(source, R.id.iv_refresh_image_recognition, "field 'ivRefreshImageRecognition'", ImageView.class);
    target.ivTargetProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_target_profile_picture, "field 'ivTargetProfilePicture'", ImageView.class);
    target.tvTargetNames = Utils.findRequiredViewAsType(source, R.id.tv_target_names, "field 'tvTargetNames'", TextView.class);
    target.flSkills = Utils.findRequiredViewAsType(source, R.id.fl_skills, "field 'flSkills'", FlowLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
    target.rowFooterLoveable = Utils.findRequiredView(source, R.id.row_footer_loveable, "field 'rowFooterLoveable'");
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    target.totalLoves = Utils.findRequiredViewAsType(source, R.id.total_loves, "field 'totalLoves'", TextView.class);
    target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
    target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LinearLayout.class);
    target.loveButton = Utils.findRequiredViewAsType(source, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
    target.loveButtonIcon = Utils.findRequiredView(source, R.id.love_button_icon, "field 'loveButtonIcon'");
    target.editedIcon = Utils.findRequiredView(source, R.id.edited_icon, "field 'editedIcon'");
    target.llContainerSpecificContribution = Utils.findRequiredViewAsType(source, R.id.ll_container_specific_contribution, "field 'llContainerSpecificContribution'", LinearLayout.class);
    target.llContainerSkills = Utils.findRequiredViewAsType(source, R.id.ll_container_skills, "field 'llContainerSkills'", LinearLayout.class);
    target.ivValueIcon = Utils.findRequiredViewAsType(source, R.id.iv_value_icon, "field 'ivValueIcon'", ImageView.class);
    target.tvValueName = Utils.findRequiredViewAsType(source, R.id.tv_value_name, "field 'tvValueName'", TextView.class);
    target.pbImageRecognition = Utils.findRequiredViewAsType(source, R.id.pb_image_recognition, "field 'pbImageRecognition'", ProgressBar.class);
    target.tvKeyBehaviour = Utils.findRequiredViewAsType(source, R.id.tv_key_behaviour, "field 'tvKeyBehaviour'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedListAdapter.RecognitionGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clImageRecognitionContainer = null;
    target.ivRecognition = null;
    target.ivRefreshImageRecognition = null;
    target.ivTargetProfilePicture = null;
    target.tvTargetNames = null;
    target.flSkills = null;
    target.tvComment = null;
    target.totalBar = null;
    target.rowFooterLoveable = null;
    target.textViewRepost = null;
    target.totalLoves = null;
    target.totalComments = null;
    target.totalViewers = null;
    target.commentButton = null;
    target.shareButton = null;
    target.comments = null;
    target.loveButton = null;
    target.loveButtonIcon = null;
    target.editedIcon = null;
    target.llContainerSpecificContribution = null;
    target.llContainerSkills = null;
    target.ivValueIcon = null;
    target.tvValueName = null;
    target.pbImageRecognition = null;
    target.tvKeyBehaviour = null;

    super.unbind();
  }
}
