/*
 * Declares the binding type for a layout whose one exposed view is a TextView, phoneText, and
 * gives static ways to obtain it. The inflate overloads create the layout's views through
 * DataBindingUtil, while the bind overloads wrap a view that already exists. Each overload without
 * a component passes DataBindingUtil's default component to the overload that takes one.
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
 * This is the base binding for the v2_item_phone layout: one phone number.
 */
public abstract class V2ItemPhoneBinding extends ViewDataBinding {
  public final TextView phoneText;

  protected V2ItemPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneText = phoneText;
  }

  public static V2ItemPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil choosing the generated class from the layout id
    // R.layout.v2_item_phone.
    return (V2ItemPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_phone, root, attachToRoot, component);
  }

  public static V2ItemPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemPhoneBinding bind(View view, DataBindingComponent component) {
    return (V2ItemPhoneBinding)bind(component, view, R.layout.v2_item_phone);
  }
}
