/*
 * Declares the mission row binding around one ItemMissionViewModel variable. The subclass stores
 * it in mViewModel and reads it both when binding text and when the row is clicked. The two static
 * inflate overloads build the layout and cast it to this type; the shorter one uses the default
 * DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.learning.adapter.ItemMissionViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_mission layout: one mission of a learning plan.
 */
public abstract class V2ItemMissionBinding extends ViewDataBinding {
  /**
   * Also read when the row is tapped, and a null value makes the tap do nothing.
   */
  protected ItemMissionViewModel mViewModel;

  protected V2ItemMissionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ItemMissionViewModel viewModel);

  public ItemMissionViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemMissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemMissionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemMissionBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_mission, root, attachToRoot, component);
  }
}
