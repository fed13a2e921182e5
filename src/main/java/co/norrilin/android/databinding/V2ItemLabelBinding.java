/*
 * Abstract data binding for the v2_item_label layout that exposes the label's container and icon
 * views and keeps the ItemLabelV2ViewModel it shows. The static inflate methods pass the layout id
 * to DataBindingUtil and return the concrete subclass it creates, cast to this type. The view
 * model is supplied through setViewModel, which the subclass implements.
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

import co.norrilin.android.v2.ui.ItemLabelV2ViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_label layout: a label chip, its container and its
 * announcement icon.
 */
public abstract class V2ItemLabelBinding extends ViewDataBinding {
  public final LinearLayout labelContainer;

  public final ImageView labelIcon;

  /**
   * Holds the last view model passed to setViewModel; it is null until the first call, and
   * getViewModel returns it unchanged.
   */
  protected ItemLabelV2ViewModel mViewModel;

  protected V2ItemLabelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout labelContainer, ImageView labelIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelContainer = labelContainer;
    this.labelIcon = labelIcon;
  }

  public abstract void setViewModel(ItemLabelV2ViewModel viewModel);

  public ItemLabelV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemLabelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not provide binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemLabelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemLabelBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_label, root, attachToRoot, component);
  }
}
