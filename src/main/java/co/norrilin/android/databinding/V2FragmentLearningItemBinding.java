/*
 * Gives callers the list view of the learning item layout, which declares no variables. Instances
 * come from either inflate overload, both of which go through DataBindingUtil with this layout and
 * cast to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_learning_item layout: a list of learning plans.
 */
public abstract class V2FragmentLearningItemBinding extends ViewDataBinding {
  /**
   * Set once from the inflated layout; no binding expression fills it.
   */
  public final RecyclerView rvLearning;

  protected V2FragmentLearningItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvLearning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLearning = rvLearning;
  }

  public static V2FragmentLearningItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentLearningItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2FragmentLearningItemBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_learning_item, root, attachToRoot, component);
  }
}
