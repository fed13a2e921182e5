/*
 * Inflates the home_dropdown layout and returns its binding, typed as this abstract class while a
 * concrete subclass holds the views. The three-argument inflate hands off to the four-argument one
 * with DataBindingUtil's default component, and that one does the inflation and the cast.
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
 * This is the base binding for the home_dropdown layout: the organisation dropdown under the main toolbar.
 */
public abstract class HomeDropdownBinding extends ViewDataBinding {
  /**
   * Passes the component and root view straight to the base binding; the subclass supplies how
   * many fields it observes.
   */
  protected HomeDropdownBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static HomeDropdownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDropdownBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast throws ClassCastException if DataBindingUtil returns a binding of another type for
    // this layout.
    return (HomeDropdownBinding)DataBindingUtil.inflate(inflater, R.layout.home_dropdown, root, attachToRoot, component);
  }
}
