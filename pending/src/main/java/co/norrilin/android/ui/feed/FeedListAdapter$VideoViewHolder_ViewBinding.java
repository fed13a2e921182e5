package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$VideoViewHolder_ViewBinding extends FeedListAdapter$AuthoredViewHolder_ViewBinding {
  private FeedListAdapter.VideoViewHolder target;

  public FeedListAdapter$VideoViewHolder_ViewBinding(FeedListAdapter.VideoViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
    target.loveButton = Utils.findRequiredViewAsType(source, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
    target.loveButtonIcon = Utils.findRequiredView(source, R.id.love_button_icon, "field 'loveButtonIcon'");
    target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    target.totalLoves = Utils.findRequiredViewAsType(source, R.id.total_loves, "field 'totalLoves'", TextView.class);
    target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
    target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LinearLayout.class);
    target.rowFooterLoveable = Utils.findRequiredView(source, R.id.row_footer_loveable, "field 'rowFooterLoveable'");
    target.editedIcon = Utils.findRequiredView(source, R.id.edited_icon, "field 'editedIcon'");
  }

  @Override
  public void unbind() {
    FeedListAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.playButton = null;
    target.caption = null;
    target.readMore = null;
    target.loveButton = null;
    target.loveButtonIcon = null;
    target.totalBar = null;
    target.textViewRepost = null;
    target.totalLoves = null;
    target.totalComments = null;
    target.totalViewers = null;
    target.commentButton = null;
    target.shareButton = null;
    target.comments = null;
    target.rowFooterLoveable = null;
    target.editedIcon = null;

    super.unbind();
  }
}
