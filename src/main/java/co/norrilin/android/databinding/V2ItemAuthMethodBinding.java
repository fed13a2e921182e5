/*
 * Declares the abstract binding for the v2_item_auth_method row, which exposes only its title
 * TextView. A caller either inflates the layout or wraps a view that is already inflated. Both
 * routes go through DataBindingUtil, using the default component unless one is passed, and cast
 * the result to this type.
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
 * This is the base binding for the v2_item_auth_method layout: one way of sending the code.
 */
public abstract class V2ItemAuthMethodBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view; its text comes only from code that holds the
   * binding.
   */
  public final TextView titleText;

  protected V2ItemAuthMethodBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static V2ItemAuthMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemAuthMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes R.layout.v2_item_auth_method maps to a subclass of this type.
    return (V2ItemAuthMethodBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_auth_method, root, attachToRoot, component);
  }

  public static V2ItemAuthMethodBinding bind(View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemAuthMethodBinding bind(View view, DataBindingComponent component) {
    // Looks up the binding for the view under R.layout.v2_item_auth_method and casts it to this
    // type.
    return (V2ItemAuthMethodBinding)bind(component, view, R.layout.v2_item_auth_method);
  }
}
