/*
 * Connects GroupMembersFragment's list and search-box fields to views found under a root view, and
 * clears them again on unbind, in ButterKnife's Unbinder form.
 */
package co.norrilin.android.ui.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.widget.CustomEditText;
import co.norrilin.android.ui.widget.listview.pagination.PagingListView;

public class GroupMembersFragment_ViewBinding implements Unbinder {
  private GroupMembersFragment target;

  public GroupMembersFragment_ViewBinding(GroupMembersFragment target, View source) {
    this.target = target;

    // Both lookups throw when a view is missing or has the wrong type, so the layout must contain
    // both ids.
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PagingListView.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    GroupMembersFragment target = this.target;
    // Unbinding twice throws, because the first unbind nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSearchInput = null;
  }
}
