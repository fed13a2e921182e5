/*
 * Gives the activity_post layout a typed entry point for inflation. Both inflate overloads end in
 * DataBindingUtil.inflate, which builds the concrete subclass, so callers get a binding whose root
 * is the inflated view.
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
 * This is the base binding for the activity_post layout, which binds no variable.
 */
public abstract class ActivityPostBinding extends ViewDataBinding {

  protected ActivityPostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component from DataBindingUtil, if one was set, and otherwise behaves like
   * the four-argument overload.
   */
  public static ActivityPostBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityPostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_post, root, attachToRoot, component);
  }
}
