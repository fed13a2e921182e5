/*
 * Base binding type for the learning-detail layout. It exposes the mission list view and stores
 * the LearningDetailViewModel that the concrete subclass reads when it binds. The static inflate
 * calls build it from the layout resource.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.learning.detail.LearningDetailViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_learning_detail layout: the plan's title, description, dates and
 * remaining time, and its missions.
 */
public abstract class V2ActivityLearningDetailBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass from its binding slots; it is the one view given public access.
   */
  public final RecyclerView rvMission;

  /**
   * Null until setViewModel is called.
   */
  protected LearningDetailViewModel mViewModel;

  protected V2ActivityLearningDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMission = rvMission;
  }

  /**
   * V2ActivityLearningDetailBindingImpl stores the model, sets a dirty bit and queues a rebind.
   */
  public abstract void setViewModel(LearningDetailViewModel viewModel);

  public LearningDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityLearningDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityLearningDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes the layout resource yields this type.
    return (V2ActivityLearningDetailBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_learning_detail, root, attachToRoot, component);
  }
}
