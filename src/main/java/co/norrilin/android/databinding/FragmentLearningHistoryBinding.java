/*
 * Inflates fragment_learning_history, exposes its RecyclerView and holds the
 * LearningHistoryViewModel that the subclass binds into the layout. setViewModel is left to the
 * subclass, which records the model in mViewModel and triggers a rebind. getViewModel returns that
 * stored reference, which is null before any set. Both inflate overloads end in
 * DataBindingUtil.inflate.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.user.profile.learninghistory.LearningHistoryViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_learning_history layout: the completed tasks of the user.
 */
public abstract class FragmentLearningHistoryBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setViewModel and read during its executeBindings.
   */
  protected LearningHistoryViewModel mViewModel;

  protected FragmentLearningHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(LearningHistoryViewModel viewModel);

  public LearningHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentLearningHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLearningHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (FragmentLearningHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_learning_history, root, attachToRoot, component);
  }
}
