/*
 * Base binding type for the v2_item_activities layout. It exposes the root LinearLayout as
 * container and holds the ItemActivitiesViewModel whose title and count the subclass displays. The
 * layout is inflated through DataBindingUtil, which returns the concrete subclass.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.profile.activities.adapter.ItemActivitiesViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_activities layout: the counter row that the profile
 * page taps, and the view model field used by the subclass.
 */
public abstract class V2ItemActivitiesBinding extends ViewDataBinding {
  /**
   * This is the layout root itself; the subclass passes bindings[0] here.
   */
  public final LinearLayout container;

  /**
   * Stays null until setViewModel is called. Until then, the subclass shows a null title and a
   * count of 0.
   */
  protected ItemActivitiesViewModel mViewModel;

  protected V2ItemActivitiesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The subclass stores the model, sets dirty flag 0, notifies property id 1 and requests a
   * rebind.
   */
  public abstract void setViewModel(ItemActivitiesViewModel viewModel);

  public static V2ItemActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because this layout resource maps to this binding type.
    return (V2ItemActivitiesBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_activities, root, attachToRoot, component);
  }
}
