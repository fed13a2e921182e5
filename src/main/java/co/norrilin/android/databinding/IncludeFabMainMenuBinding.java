/*
 * Inflates the include_fab_main_menu layout and hands back its binding under this abstract type,
 * with the concrete subclass holding the views. The short inflate overload fills in
 * DataBindingUtil's default component and calls the long one, which inflates the resource and
 * casts the result to this class.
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
 * This is the base binding for the include_fab_main_menu layout: the old screens' create-menu container.
 */
public abstract class IncludeFabMainMenuBinding extends ViewDataBinding {
  /**
   * Forwards the component, root view and observed-field count to the base binding unchanged.
   */
  protected IncludeFabMainMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeFabMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeFabMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // A ClassCastException results if DataBindingUtil maps this layout to a different binding
    // type.
    return (IncludeFabMainMenuBinding)DataBindingUtil.inflate(inflater, R.layout.include_fab_main_menu, root, attachToRoot, component);
  }
}
