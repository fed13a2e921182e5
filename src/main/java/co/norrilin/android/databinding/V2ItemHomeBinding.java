/*
 * Abstract data binding for the v2_item_home layout that exposes the card's container and its
 * close image and keeps the ItemHomeViewModel being shown. The static inflate methods pass the
 * layout id to DataBindingUtil and return the concrete subclass it builds, cast to this type. A
 * view model is attached through setViewModel, which the subclass implements.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_home layout: a home card, the container handed to the
 * list's listener and the close button of a create-group card.
 */
public abstract class V2ItemHomeBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView close;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, and
   * getViewModel returns it directly.
   */
  protected ItemHomeViewModel mViewModel;

  protected V2ItemHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.close = close;
  }

  public abstract void setViewModel(ItemHomeViewModel viewModel);

  public ItemHomeViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers without custom adapters can inflate the
    // card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemHomeBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_home, root, attachToRoot, component);
  }
}
