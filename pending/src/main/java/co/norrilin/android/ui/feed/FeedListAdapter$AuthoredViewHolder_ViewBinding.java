package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$AuthoredViewHolder_ViewBinding extends FeedListAdapter$ViewHolder_ViewBinding {
  private FeedListAdapter.AuthoredViewHolder target;

  public FeedListAdapter$AuthoredViewHolder_ViewBinding(FeedListAdapter.AuthoredViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.rowFeedUnlocked = Utils.findRequiredView(source, R.id.row_feed_unlocked, "field 'rowFeedUnlocked'");
    target.rowLockedContent = Utils.findRequiredView(source, R.id.row_locked_content, "field 'rowLockedContent'");
    target.buttonDeleteLockedPost = Utils.findRequiredViewAsType(source, R.id.button_delete_locked_post, "field 'buttonDeleteLockedPost'", Button.class);
    target.groupInfoContainer = Utils.findRequiredView(source, R.id.group_info_container, "field 'groupInfoContainer'");
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.authorPicture = Utils.findRequiredViewAsType(source, R.id.author_picture, "field 'authorPicture'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
    target.moreDialogButton = Utils.findRequiredView(source, R.id.more_dialog_button, "field 'moreDialogButton'");
    target.imageViewRemove = Utils.findRequiredViewAsType(source, R.id.image_view_remove, "field 'imageViewRemove'", ImageView.class);
    target.dividerThick = Utils.findRequiredView(source, R.id.divider_thick, "field 'dividerThick'");
  }

  @Override
  public void unbind() {
    FeedListAdapter.AuthoredViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.rowFeedUnlocked = null;
    target.rowLockedContent = null;
    target.buttonDeleteLockedPost = null;
    target.groupInfoContainer = null;
    target.groupName = null;
    target.authorPicture = null;
    target.authorName = null;
    target.jobTitle = null;
    target.dot = null;
    target.createdAt = null;
    target.moreDialogButton = null;
    target.imageViewRemove = null;
    target.dividerThick = null;

    super.unbind();
  }
}
