/*
 * Binds the views of one comment row to a CommentViewHolder and releases them again. The
 * constructor requires seven views by id and types every one except the container; unbind nulls
 * them and may run only once. It implements Unbinder directly, with no base binding and no click
 * listeners to detach.
 */
package co.norrilin.android.ui.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.android.R;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentViewHolder target;

  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id, so a missing view fails as soon as the
    // holder is created.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.authorPicture = Utils.findRequiredViewAsType(source, R.id.author_picture, "field 'authorPicture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    target.edited = Utils.findRequiredViewAsType(source, R.id.edited, "field 'edited'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.authorPicture = null;
    target.name = null;
    target.text = null;
    target.createdAt = null;
    target.dot = null;
    target.edited = null;
  }
}
