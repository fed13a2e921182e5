/*
 * Exposes the list view of the learning layout and the learning view model, which the subclass
 * keeps in mViewModel and binds to that list. Instances come from either inflate overload, both of
 * which inflate this layout through DataBindingUtil and cast the result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.learning.item.LearningViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_learning layout: the list of learning plans
 * and the view model field used by the subclass.
 */
public abstract class V2FragmentLearningBinding extends ViewDataBinding {
  public final RecyclerView rvLearning;

  /**
   * Stays null until setViewModel runs; getViewModel hands it back unchanged.
   */
  protected LearningViewModel mViewModel;

  protected V2FragmentLearningBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvLearning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLearning = rvLearning;
  }

  public abstract void setViewModel(LearningViewModel viewModel);

  public LearningViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentLearningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentLearningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2FragmentLearningBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_learning, root, attachToRoot, component);
  }
}
