/*
 * Declares the loading row binding with one ItemLoadingViewModel variable, which the subclass's
 * setViewModel stores in mViewModel and getViewModel reads back. The static inflate methods build
 * the layout and cast the result to this type. The shorter overload uses the default
 * DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.base.ItemLoadingViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_loading layout: the spinner row of a loading list.
 */
public abstract class V2ItemLoadingBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs. The subclass stores it but pushes nothing from it into views.
   */
  protected ItemLoadingViewModel mViewModel;

  protected V2ItemLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ItemLoadingViewModel viewModel);

  public ItemLoadingViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_loading, root, attachToRoot, component);
  }
}
