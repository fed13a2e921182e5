package co.norrilin.android.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$LeaderboardViewHolder_ViewBinding extends FeedListAdapter$AuthoredViewHolder_ViewBinding {
  private FeedListAdapter.LeaderboardViewHolder target;

  public FeedListAdapter$LeaderboardViewHolder_ViewBinding(FeedListAdapter.LeaderboardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'mContentFrame'", ViewGroup.class);
    target.periodTextView = Utils.findRequiredViewAsType(source, R.id.period_text_view, "field 'periodTextView'", TextView.class);
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.first_image_view, "field 'firstImageView'", ImageView.class);
    target.secondImageView = Utils.findRequiredViewAsType(source, R.id.second_image_view, "field 'secondImageView'", ImageView.class);
    target.thirdImageView = Utils.findRequiredViewAsType(source, R.id.third_image_view, "field 'thirdImageView'", ImageView.class);
    target.name1stTextView = Utils.findRequiredViewAsType(source, R.id.name1st_text_view, "field 'name1stTextView'", TextView.class);
    target.name2ndTextView = Utils.findRequiredViewAsType(source, R.id.name2nd_text_view, "field 'name2ndTextView'", TextView.class);
    target.name3rdTextView = Utils.findRequiredViewAsType(source, R.id.name3rd_text_view, "field 'name3rdTextView'", TextView.class);
    target.totalRecognition1stTextView = Utils.findRequiredViewAsType(source, R.id.total_recognition1st_text_view, "field 'totalRecognition1stTextView'", TextView.class);
    target.totalRecognition2ndTextView = Utils.findRequiredViewAsType(source, R.id.total_recognition2nd_text_view, "field 'totalRecognition2ndTextView'", TextView.class);
    target.totalRecognition3rdTextView = Utils.findRequiredViewAsType(source, R.id.total_recognition3rd_text_view, "field 'totalRecognition3rdTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.type_text_view, "field 'typeTextView'", TextView.class);
    target.secondFrame = Utils.findRequiredView(source, R.id.second_frame, "field 'secondFrame'");
    target.thirdFrame = Utils.findRequiredView(source, R.id.third_frame, "field 'thirdFrame'");
    target.editedIcon = Utils.findRequiredView(source, R.id.edited_icon, "field 'editedIcon'");
    target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
    target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
    target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
    target.rowFooter = Utils.findRequiredView(source, R.id.row_footer, "field 'rowFooter'");
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LinearLayout.class);
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedListAdapter.LeaderboardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentFrame = null;
    target.periodTextView = null;
    target.firstImageView = null;
    target.secondImageView = null;
    target.thirdImageView = null;
    target.name1stTextView = null;
    target.name2ndTextView = null;
    target.name3rdTextView = null;
    target.totalRecognition1stTextView = null;
    target.totalRecognition2ndTextView = null;
    target.totalRecognition3rdTextView = null;
    target.typeTextView = null;
    target.secondFrame = null;
    target.thirdFrame = null;
    target.editedIcon = null;
    target.totalBar = null;
    target.totalComments = null;
    target.totalViewers = null;
    target.rowFooter = null;
    target.commentButton = null;
    target.shareButton = null;
    target.comments = null;
    target.textViewRepost = null;

    super.unbind();
  }
}
