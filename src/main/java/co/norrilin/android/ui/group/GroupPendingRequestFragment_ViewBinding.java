/*
 * Looks up the required android.R.id.list view in the given root, fails if it is missing, and sets
 * it on the fragment's list field. unbind clears that field.
 */
package co.norrilin.android.ui.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.android.ui.widget.listview.pagination.PagingListView;

public class GroupPendingRequestFragment_ViewBinding implements Unbinder {
  private GroupPendingRequestFragment target;

  public GroupPendingRequestFragment_ViewBinding(GroupPendingRequestFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PagingListView.class);
  }

  @Override
  public void unbind() {
    GroupPendingRequestFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
