/*
 * Exposes the activity list view and the view model field of the list activities layout. A
 * subclass implements setViewModel and stores the model in mViewModel. Both inflate overloads go
 * through DataBindingUtil with this layout and cast the binding it returns.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.listactivities.ListActivitiesViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_list_activities layout: the activity list and the
 * view model field used by the subclass.
 */
public abstract class V2FragmentListActivitiesBinding extends ViewDataBinding {
  public final RecyclerView rvActivities;

  /**
   * Written by the subclass's setViewModel; null until then.
   */
  protected ListActivitiesViewModel mViewModel;

  protected V2FragmentListActivitiesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActivities = rvActivities;
  }

  public abstract void setViewModel(ListActivitiesViewModel viewModel);

  public static V2FragmentListActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentListActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class made for this layout.
    return (V2FragmentListActivitiesBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_list_activities, root, attachToRoot, component);
  }
}
