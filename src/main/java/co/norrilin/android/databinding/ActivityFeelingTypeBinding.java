/*
 * Abstract binding for the feelings layout. It exposes the RecyclerView as feelingList and holds
 * the FeelingTypeViewModel. Callers get an instance from inflate, which builds the layout, or from
 * bind, which wraps a view already made from it. The shorter overloads supply DataBindingUtil's
 * default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_feeling_type layout: the list of feelings.
 */
public abstract class ActivityFeelingTypeBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view found by its id, so it refers to the same
   * list for the binding's life.
   */
  public final RecyclerView feelingList;

  protected FeelingTypeViewModel mViewModel;

  protected ActivityFeelingTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView feelingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feelingList = feelingList;
  }

  public abstract void setViewModel(FeelingTypeViewModel viewModel);

  public FeelingTypeViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  public static ActivityFeelingTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeelingTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityFeelingTypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feeling_type, root, attachToRoot, component);
  }

  public static ActivityFeelingTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeelingTypeBinding bind(View view, DataBindingComponent component) {
    // Casts ViewDataBinding's bind result for this layout to this type.
    return (ActivityFeelingTypeBinding)bind(component, view, R.layout.activity_feeling_type);
  }
}
