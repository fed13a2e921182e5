/*
 * Declares the binding for a values-group row around one SkillDataModel variable named viewModel.
 * The subclass stores it in mViewModel and reads its title during binding. The static inflate
 * overloads build the layout and cast the result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.model.datamodel.SkillDataModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_parent_values layout: a group of values: its title.
 */
public abstract class V2ItemParentValuesBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs. While it is null, the title text is bound as null.
   */
  protected SkillDataModel mViewModel;

  protected V2ItemParentValuesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SkillDataModel viewModel);

  public SkillDataModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemParentValuesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemParentValuesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on the layout's binding class extending this type. With attachToRoot true,
    // the view is added to root.
    return (V2ItemParentValuesBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_parent_values, root, attachToRoot, component);
  }
}
