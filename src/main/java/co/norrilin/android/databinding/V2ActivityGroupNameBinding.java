/*
 * Gives typed access to the group name and description fields of the group-name layout, and holds
 * the view model that a subclass binds them to. Instances are made by inflating the layout through
 * DataBindingUtil, with or without an explicit binding component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.group.name.GroupNameViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_group_name layout: the new group's name and
 * description.
 */
public abstract class V2ActivityGroupNameBinding extends ViewDataBinding {
  /**
   * Both fields are assigned once by the constructor and never replaced.
   */
  public final EditText groupDescription;

  public final EditText groupName;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null until set.
   */
  protected GroupNameViewModel mViewModel;

  protected V2ActivityGroupNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText groupDescription, EditText groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDescription = groupDescription;
    this.groupName = groupName;
  }

  public abstract void setViewModel(GroupNameViewModel viewModel);

  public GroupNameViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityGroupNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityGroupNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on the library creating this layout's binding subclass for this layout id.
    return (V2ActivityGroupNameBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_group_name, root, attachToRoot, component);
  }
}
