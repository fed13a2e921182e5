/*
 * Declares the multiple-media highlight binding, with its container view, the current
 * ItemHighlightViewModel, and inflate helpers for R.layout.v2_item_highlight_multiple.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_highlight_multiple layout: a highlighted post of several photos.
 */
public abstract class V2ItemHighlightMultipleBinding extends ViewDataBinding {
  /**
   * The layout's view with id container, looked up by id and handed in by the subclass
   * constructor.
   */
  public final LinearLayout container;

  /**
   * Holds the model last given to setViewModel, or null before any call.
   */
  protected ItemHighlightViewModel mViewModel;

  protected V2ItemHighlightMultipleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The implementation stores the model, then marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(ItemHighlightViewModel viewModel);

  public ItemHighlightViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemHighlightMultipleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemHighlightMultipleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast expects DataBindingUtil to map this layout id to a V2ItemHighlightMultipleBinding.
    return (V2ItemHighlightMultipleBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_highlight_multiple, root, attachToRoot, component);
  }
}
