/*
 * Binds the author picture, name, time and optional text views into a row holder, after the base
 * holder binding has bound its own views. The three author views are required. The text view is
 * optional and stays null when the row layout lacks it. unbind nulls all four fields and then lets
 * the base unbind; a second call throws.
 */
package co.norrilin.android.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.android.R;

/**
 * Binds the author views shared by the authored rows, after the base holder's label views. The
 * post text is optional: feeling and poll rows have none.
 */
public class ThroughAdapter$AuthoredViewHolder_ViewBinding extends ThroughAdapter$ViewHolder_ViewBinding {
  private ThroughAdapter.AuthoredViewHolder target;

  public ThroughAdapter$AuthoredViewHolder_ViewBinding(final ThroughAdapter.AuthoredViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mAuthorPicture = Utils.findRequiredViewAsType(source, R.id.author_picture, "field 'mAuthorPicture'", ImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mCreatedAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'mCreatedAt'", TextView.class);
    // Unlike the required lookups above, this one returns null instead of throwing when the layout
    // has no content_text view, so mContent is null for such a layout.
    target.mContent = Utils.findOptionalViewAsType(source, R.id.content_text, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ThroughAdapter.AuthoredViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null target marks a holder that has already been unbound.
    this.target = null;

    target.mAuthorPicture = null;
    target.mAuthorName = null;
    target.mCreatedAt = null;
    target.mContent = null;

    super.unbind();
  }
}
