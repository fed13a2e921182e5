/*
 * Gives typed access to the activities layout. It exposes the list view and holds the current
 * ActivitiesViewModel; only the subclass's setViewModel writes it and getViewModel reads it back.
 * Inflation goes through DataBindingUtil, and the short inflate fills in the default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.user.profile.activities.ActivitiesViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_activities layout: the counter rows of the profile's
 * activities.
 */
public abstract class V2FragmentActivitiesBinding extends ViewDataBinding {
  public final RecyclerView rvActivities;

  /**
   * Stays null until setViewModel is called; the subclass accepts null by binding a null list.
   */
  protected ActivitiesViewModel mViewModel;

  protected V2FragmentActivitiesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActivities = rvActivities;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind instead of binding at
   * once.
   */
  public abstract void setViewModel(ActivitiesViewModel viewModel);

  public ActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding made for v2_fragment_activities.
    return (V2FragmentActivitiesBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_activities, root, attachToRoot, component);
  }
}
