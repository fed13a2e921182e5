/*
 * Declares the abstract binding for the v2_item_group layout, which shows one GroupDataModel.
 * Callers inflate through the two factories and then call setViewModel. That method is implemented
 * by the concrete subclass DataBindingUtil creates, and it stores the model and schedules the
 * views to be filled.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_group layout: one group to pick.
 */
public abstract class V2ItemGroupBinding extends ViewDataBinding {
  /**
   * Written only by setViewModel in the subclass. It is read by getViewModel and during binding.
   */
  protected GroupDataModel mViewModel;

  protected V2ItemGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(GroupDataModel viewModel);

  public GroupDataModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the class registered for
    // R.layout.v2_item_group.
    return (V2ItemGroupBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_group, root, attachToRoot, component);
  }
}
