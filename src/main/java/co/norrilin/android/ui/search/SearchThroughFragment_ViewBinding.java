/*
 * Extends the search post list binding with a row tap handler on the list view, which passes the
 * tapped position to listItemClick. The base binding runs first and unbinds last, after this class
 * has removed its listener. A second unbind throws.
 */
package co.norrilin.android.ui.search;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.SearchPostListFragment_ViewBinding;

/**
 * Adds the list's row taps to the search list's bindings.
 */
public class SearchThroughFragment_ViewBinding extends SearchPostListFragment_ViewBinding {
  private SearchThroughFragment target;

  private View viewlist;

  public SearchThroughFragment_ViewBinding(final SearchThroughFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required: a layout without the platform list id fails here, at bind time.
    view = Utils.findRequiredView(source, android.R.id.list, "method 'listItemClick'");
    viewlist = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; the row id p3 is not used.
        target.listItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    SearchThroughFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((AdapterView<?>) viewlist).setOnItemClickListener(null);
    // After the listener is removed, dropping the view leaves nothing here holding the list or the
    // fragment.
    viewlist = null;

    super.unbind();
  }
}
