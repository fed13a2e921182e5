/*
 * Registers a row tap handler on the hashtag fragment's list, on top of what the common list
 * binding sets up; a tap calls listItemClick with the row position. unbind removes the handler,
 * clears the field and then runs the base unbind, and calling it twice throws.
 */
package co.norrilin.android.ui.search;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.CommonListFragment_ViewBinding;

/**
 * Adds the list's row taps to the common list's bindings.
 */
public class SearchHashtagsFragment_ViewBinding extends CommonListFragment_ViewBinding {
  private SearchHashtagsFragment target;

  private View viewlist;

  public SearchHashtagsFragment_ViewBinding(final SearchHashtagsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up as a plain View under the platform list id and cast to AdapterView; a missing view
    // throws while binding.
    view = Utils.findRequiredView(source, android.R.id.list, "method 'listItemClick'");
    viewlist = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The row id p3 and the row view are ignored, so only the position reaches the fragment.
        target.listItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHashtagsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((AdapterView<?>) viewlist).setOnItemClickListener(null);
    // The listener is removed before this reference is dropped, so the list no longer calls into
    // the fragment.
    viewlist = null;

    super.unbind();
  }
}
