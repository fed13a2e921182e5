/*
 * Builds the binding for v2_activity_remind_org_name, which exposes no views besides its root. It
 * does so either by inflating the layout or by binding a view already inflated from it. Each entry
 * point goes through DataBindingUtil, and the overloads without a component use its default.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_remind_org_name layout: its root alone, as no screen of the app shows it yet.
 */
public abstract class V2ActivityRemindOrgNameBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, as it registers no observables.
   */
  protected V2ActivityRemindOrgNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static V2ActivityRemindOrgNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityRemindOrgNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds while DataBindingUtil maps this layout to this class or a subclass.
    return (V2ActivityRemindOrgNameBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_remind_org_name, root, attachToRoot, component);
  }

  /**
   * The view must come from this layout; its layout id selects the binding class.
   */
  public static V2ActivityRemindOrgNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityRemindOrgNameBinding bind(View view, DataBindingComponent component) {
    return (V2ActivityRemindOrgNameBinding)bind(component, view, R.layout.v2_activity_remind_org_name);
  }
}
