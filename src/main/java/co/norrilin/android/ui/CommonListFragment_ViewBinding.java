/*
 * Finds the list, empty view and spinner in the inflated view and assigns them to the fragment's
 * fields. Each lookup is required, so ButterKnife throws IllegalStateException if an id is missing
 * or its view has the wrong type.
 */
package co.norrilin.android.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.android.ui.widget.listview.pagination.PagingListView;

/**
 * Assigns the list, its empty view and the spinner into the fragment. unbind nulls them again.
 */
public class CommonListFragment_ViewBinding implements Unbinder {
  private CommonListFragment target;

  public CommonListFragment_ViewBinding(final CommonListFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mList'", PagingListView.class);
    target.mEmptyView = Utils.findRequiredView(source, co.norrilin.android.R.id.empty, "field 'mEmptyView'");
    target.mLoading = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CommonListFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mEmptyView = null;
    target.mLoading = null;
  }
}
