/*
 * Declares the abstract binding for the v2_item_empty layout. It holds the ItemEmptyV2ViewModel
 * that the row shows and offers two inflate factories. Callers inflate through these factories,
 * and DataBindingUtil builds the concrete subclass. That subclass implements setViewModel, which
 * stores the model and schedules the view update.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.base.ItemEmptyV2ViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_empty layout: the placeholder row of an empty list.
 */
public abstract class V2ItemEmptyBinding extends ViewDataBinding {
  /**
   * Written only through setViewModel in the subclass. It is read back by getViewModel and by the
   * subclass when it binds.
   */
  protected ItemEmptyV2ViewModel mViewModel;

  protected V2ItemEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ItemEmptyV2ViewModel viewModel);

  public ItemEmptyV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument factory with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding class registered for
    // R.layout.v2_item_empty.
    return (V2ItemEmptyBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_empty, root, attachToRoot, component);
  }
}
