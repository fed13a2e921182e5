package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.group.SelectGroupV2ViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_select_group layout: the list of groups to pick.
 */
public abstract class V2ActivitySelectGroupBinding extends ViewDataBinding {
  public final RecyclerView rvGroup;

  protected SelectGroupV2ViewModel mViewModel;

  protected V2ActivitySelectGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroup = rvGroup;
  }

  public abstract void setViewModel(SelectGroupV2ViewModel viewModel);

  public SelectGroupV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivitySelectGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivitySelectGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivitySelectGroupBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_select_group, root, attachToRoot, component);
  }
}
