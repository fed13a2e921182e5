/*
 * Declares the abstract binding for the v2_item_feeling_reason layout and exposes its reasonText
 * TextView for callers to fill directly. A binding comes either from inflate, which creates the
 * view hierarchy, or from bind, which wraps a view already inflated from that layout. Both paths
 * end in the concrete subclass, which supplies the TextView to the constructor.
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
 * This is the base binding for the v2_item_feeling_reason layout: one reason.
 */
public abstract class V2ItemFeelingReasonBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view with id reasonText. The layout binds no expressions,
   * so callers write its text themselves.
   */
  public final TextView reasonText;

  protected V2ItemFeelingReasonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView reasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored before any subclass code runs, so the field is ready once construction returns.
    this.reasonText = reasonText;
  }

  public static V2ItemFeelingReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemFeelingReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemFeelingReasonBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_feeling_reason, root, attachToRoot, component);
  }

  public static V2ItemFeelingReasonBinding bind(View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemFeelingReasonBinding bind(View view, DataBindingComponent component) {
    // Passes the layout id so DataBindingUtil picks the binding class for v2_item_feeling_reason.
    return (V2ItemFeelingReasonBinding)bind(component, view, R.layout.v2_item_feeling_reason);
  }
}
