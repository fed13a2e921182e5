/*
 * Binds the activity's view pager field on top of the base binding's views and nulls it again on
 * unbind, which may run only once.
 */
package co.norrilin.android.ui.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Binds the pager of result lists, after the base toolbar. unbind clears it again.
 */
public class SearchPostGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchPostGroupActivity target;

  public SearchPostGroupActivity_ViewBinding(final SearchPostGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no such id or the view is not a ViewPager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchPostGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mPager = null;

    super.unbind();
  }
}
