/*
 * Exposes the key behaviour screen's name label, list and progress bar as final fields that the
 * concrete binding fills. Inflation of activity_select_key_behavior goes through DataBindingUtil.
 * With no variable slot, filling the list and showing or hiding the progress bar fall to the code
 * that holds this binding.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_select_key_behavior layout: the value's name and its key behaviours.
 */
public abstract class ActivitySelectKeyBehaviorBinding extends ViewDataBinding {
  public final TextView textValueName;

  /**
   * A ListView, so its rows come from an adapter set in code, not from binding expressions.
   */
  public final ListView listView;

  public final ProgressBar progressBar;

  protected ActivitySelectKeyBehaviorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textValueName, ListView listView, ProgressBar progressBar) {
    // The superclass keeps the root and the component; the three views are stored here and cannot
    // be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.textValueName = textValueName;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  public static ActivitySelectKeyBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the other overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectKeyBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivitySelectKeyBehaviorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_key_behavior, root, attachToRoot, component);
  }
}
