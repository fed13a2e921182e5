/*
 * Base binding type for the v2_include_fab_main_menu layout, which exposes no views or variables.
 * Both inflate methods go through DataBindingUtil, which returns the concrete subclass for this
 * layout.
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
 * This is the base binding for the v2_include_fab_main_menu layout: the create menu that opens from the main button.
 */
public abstract class V2IncludeFabMainMenuBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no views with ids.
   */
  protected V2IncludeFabMainMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static V2IncludeFabMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2IncludeFabMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because this layout resource maps to this binding type. attachToRoot decides
    // whether the inflated root is added to root.
    return (V2IncludeFabMainMenuBinding)DataBindingUtil.inflate(inflater, R.layout.v2_include_fab_main_menu, root, attachToRoot, component);
  }
}
