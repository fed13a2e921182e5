/*
 * Declares the abstract binding for the v2_item_feeling_type layout and exposes two views:
 * colorView, a plain View, and the titleText TextView. Callers fill both directly after getting
 * the binding from inflate, which builds the layout, or from bind, which wraps an already inflated
 * view. DataBindingUtil creates the concrete subclass in both cases, and that subclass supplies
 * the two views to the constructor.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_feeling_type layout: a feeling's colour and title.
 */
public abstract class V2ItemFeelingTypeBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers may change only what View itself offers, such as its
   * background. It is set once in the constructor from the view with id colorView.
   */
  public final View colorView;

  /**
   * Set from the view with id titleText. Callers write its text, since no expression fills it.
   */
  public final TextView titleText;

  protected V2ItemFeelingTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View colorView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    // Both fields are final and assigned here, before the subclass constructor continues.
    this.titleText = titleText;
  }

  public static V2ItemFeelingTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemFeelingTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemFeelingTypeBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_feeling_type, root, attachToRoot, component);
  }

  public static V2ItemFeelingTypeBinding bind(View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemFeelingTypeBinding bind(View view, DataBindingComponent component) {
    // The layout id makes DataBindingUtil choose the binding class for v2_item_feeling_type.
    return (V2ItemFeelingTypeBinding)bind(component, view, R.layout.v2_item_feeling_type);
  }
}
