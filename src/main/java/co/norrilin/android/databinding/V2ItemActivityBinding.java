/*
 * Declares the abstract binding for the v2_item_activity row. It exposes the root LinearLayout as
 * container and holds the view model that the subclass reads when it binds. Inflation goes through
 * DataBindingUtil, which picks the concrete binding by layout id.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.listactivities.adapter.ItemActivityViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_activity layout: the row that the activities list
 * taps, and the view model field used by the subclass.
 */
public abstract class V2ItemActivityBinding extends ViewDataBinding {
  /**
   * Root view of the row; the subclass repaints its background on each binding pass.
   */
  public final LinearLayout container;

  /**
   * Set through setViewModel. If it is written directly, no dirty bit is set, so no rebind
   * follows.
   */
  protected ItemActivityViewModel mViewModel;

  protected V2ItemActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(ItemActivityViewModel viewModel);

  public static V2ItemActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on R.layout.v2_item_activity mapping to a subclass of this type. Root may be
    // null when attachToRoot is false.
    return (V2ItemActivityBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_activity, root, attachToRoot, component);
  }
}
