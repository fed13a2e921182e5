package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.widget.DefaultButton;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$UnknownViewHolder_ViewBinding extends FeedListAdapter$AuthoredViewHolder_ViewBinding {
  private FeedListAdapter.UnknownViewHolder target;

  public FeedListAdapter$UnknownViewHolder_ViewBinding(FeedListAdapter.UnknownViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    target.buttonUpdate = Utils.findRequiredViewAsType(source, R.id.button_update, "field 'buttonUpdate'", DefaultButton.class);
    target.totalLoves = Utils.findRequiredViewAsType(source, R.id.total_loves, "field 'totalLoves'", TextView.class);
    target.loveButton = Utils.findRequiredViewAsType(source, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
    target.loveButtonIcon = Utils.findRequiredView(source, R.id.love_button_icon, "field 'loveButtonIcon'");
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
    target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LinearLayout.class);
    target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
    target.rowFooterLoveable = Utils.findRequiredView(source, R.id.row_footer_loveable, "field 'rowFooterLoveable'");
    target.frameUnknownContainer = Utils.findRequiredViewAsType(source, R.id.frame_unknown_container, "field 'frameUnknownContainer'", LinearLayout.class);
    target.editedIcon = Utils.findRequiredView(source, R.id.edited_icon, "field 'editedIcon'");
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedListAdapter.UnknownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.commentButton = null;
    target.textViewRepost = null;
    target.buttonUpdate = null;
    target.totalLoves = null;
    target.loveButton = null;
    target.loveButtonIcon = null;
    target.shareButton = null;
    target.totalComments = null;
    target.totalViewers = null;
    target.comments = null;
    target.totalBar = null;
    target.rowFooterLoveable = null;
    target.frameUnknownContainer = null;
    target.editedIcon = null;
    target.readMore = null;

    super.unbind();
  }
}
