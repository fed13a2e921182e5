package co.norrilin.android.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$FeelingViewHolder_ViewBinding extends FeedListAdapter$AuthoredViewHolder_ViewBinding {
  private FeedListAdapter.FeelingViewHolder target;

  public FeedListAdapter$FeelingViewHolder_ViewBinding(FeedListAdapter.FeelingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", TextView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.sticker, "field 'sticker'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.feelingName = Utils.findRequiredViewAsType(source, R.id.feeling_name, "field 'feelingName'", TextView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    target.tapToShareFeelingButton = Utils.findRequiredViewAsType(source, R.id.tap_to_share_feeling_button, "field 'tapToShareFeelingButton'", Button.class);
    target.tapToShareFeelingContainer = Utils.findRequiredViewAsType(source, R.id.tap_to_share_feeling_container, "field 'tapToShareFeelingContainer'", ViewGroup.class);
    target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
    target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
    target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.rowFooter = Utils.findRequiredView(source, R.id.row_footer, "field 'rowFooter'");
    target.editedIcon = Utils.findRequiredView(source, R.id.edited_icon, "field 'editedIcon'");
  }

  @Override
  public void unbind() {
    FeedListAdapter.FeelingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonText = null;
    target.sticker = null;
    target.container = null;
    target.feelingName = null;
    target.commentButton = null;
    target.textViewRepost = null;
    target.tapToShareFeelingButton = null;
    target.tapToShareFeelingContainer = null;
    target.totalBar = null;
    target.totalComments = null;
    target.totalViewers = null;
    target.comments = null;
    target.shareButton = null;
    target.rowFooter = null;
    target.editedIcon = null;

    super.unbind();
  }
}
