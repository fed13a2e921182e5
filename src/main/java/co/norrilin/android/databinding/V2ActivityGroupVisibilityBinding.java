/*
 * Base type for the group-visibility layout binding; it exposes no view fields, only the view
 * model slot and inflation. Instances come from DataBindingUtil.inflate, and a subclass supplies
 * setViewModel.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_group_visibility layout: the three visibilities a
 * new group can have.
 */
public abstract class V2ActivityGroupVisibilityBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  protected GroupVisibilityViewModel mViewModel;

  protected V2ActivityGroupVisibilityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(GroupVisibilityViewModel viewModel);

  public GroupVisibilityViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityGroupVisibilityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityGroupVisibilityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because the library maps this layout id to a subclass of this type.
    return (V2ActivityGroupVisibilityBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_group_visibility, root, attachToRoot, component);
  }
}
