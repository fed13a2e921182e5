/*
 * Provides inflate entry points for the load-more row binding, which carries no variables. Both
 * overloads return the concrete subclass cast to this type, and the shorter one uses the default
 * DataBindingComponent.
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
 * This is the base binding for the v2_item_load_more layout: the loading row at the end of a paged list.
 */
public abstract class V2ItemLoadMoreBinding extends ViewDataBinding {
  protected V2ItemLoadMoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static V2ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root. The cast relies on the layout's
    // binding class extending this type.
    return (V2ItemLoadMoreBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_load_more, root, attachToRoot, component);
  }
}
