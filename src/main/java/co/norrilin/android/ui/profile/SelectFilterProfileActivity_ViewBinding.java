/*
 * Binds the activity's recycler view field after the base binding's views, and clears it again on
 * unbind. Unbinding twice throws, because the first call nulls the target.
 */
package co.norrilin.android.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Binds the list of periods, after the base toolbar. unbind clears it again.
 */
public class SelectFilterProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectFilterProfileActivity target;

  public SelectFilterProfileActivity_ViewBinding(final SelectFilterProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view that is not a RecyclerView, throws here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFilterProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail fast.
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
