/*
 * Declares the abstract binding for the v2_item_colleague row. It exposes no views and is driven
 * only through an ItemColleagueViewModel. The subclass implements setViewModel and fills the row.
 * inflate goes through DataBindingUtil and casts the result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.norrilin.android.v2.ui.listcolleagues.adapter.ItemColleagueViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_colleague layout: one colleague row: picture, name and job title.
 */
public abstract class V2ItemColleagueBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read during its binding pass.
   */
  protected ItemColleagueViewModel mViewModel;

  protected V2ItemColleagueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(ItemColleagueViewModel viewModel);

  /**
   * Returns the stored reference as is, which is null before any model is set.
   */
  public ItemColleagueViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemColleagueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemColleagueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes R.layout.v2_item_colleague maps to a subclass of this type.
    return (V2ItemColleagueBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_colleague, root, attachToRoot, component);
  }
}
