/*
 * Declares the binding type for a layout that exposes one EditText, optionInput, and offers static
 * factories for it. inflate creates the views from R.layout.v2_item_poll_option, and bind attaches
 * to a view that already exists. Each overload without a component forwards DataBindingUtil's
 * default component to the overload that takes one.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_poll_option layout: the text of one option.
 */
public abstract class V2ItemPollOptionBinding extends ViewDataBinding {
  public final EditText optionInput;

  protected V2ItemPollOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText optionInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionInput = optionInput;
  }

  public static V2ItemPollOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemPollOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemPollOptionBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_poll_option, root, attachToRoot, component);
  }

  public static V2ItemPollOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemPollOptionBinding bind(View view, DataBindingComponent component) {
    // Uses ViewDataBinding's protected static bind, which needs the layout id to pick the matching
    // generated class before the cast.
    return (V2ItemPollOptionBinding)bind(component, view, R.layout.v2_item_poll_option);
  }
}
