/*
 * Inflates item_learning_history and returns a binding whose only variable is an
 * ItemLearningHistoryViewModel. The concrete subclass implements setViewModel, keeping the model
 * in mViewModel both for getViewModel to return and for its own rebinds to read. The
 * three-argument inflate uses DataBindingUtil's default component, and the four-argument one
 * inflates the layout and casts the result to this class.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.ItemLearningHistoryViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_learning_history layout: one completed learning task.
 */
public abstract class ItemLearningHistoryBinding extends ViewDataBinding {
  /**
   * Null until setViewModel first runs.
   */
  protected ItemLearningHistoryViewModel mViewModel;

  protected ItemLearningHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model here and schedule a rebind of the row's views.
   */
  public abstract void setViewModel(ItemLearningHistoryViewModel viewModel);

  /**
   * Returns the stored reference as is; null before any set.
   */
  public ItemLearningHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemLearningHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLearningHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // Throws ClassCastException if DataBindingUtil maps this layout to another binding type.
    return (ItemLearningHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_learning_history, root, attachToRoot, component);
  }
}
