/*
 * Declares what callers use from the learning-plan row binding: the root LinearLayout as
 * container, the held ItemLearningViewModel, and static inflate methods that return the concrete
 * subclass. Callers inflate first and then call setViewModel. The subclass's override of
 * setViewModel stores the model and schedules a rebind.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.learning.adapter.ItemLearningViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_learning layout: one learning plan, and the row that
 * the learning list taps.
 */
public abstract class V2ItemLearningBinding extends ViewDataBinding {
  /**
   * The root of the row, which the subclass passes in as the view at binding index 0.
   */
  public final LinearLayout container;

  protected ItemLearningViewModel mViewModel;

  protected V2ItemLearningBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(ItemLearningViewModel viewModel);

  public ItemLearningViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ItemLearningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever DataBindingUtil builds for the layout, so the cast holds only while that
   * layout's binding class extends this type.
   */
  public static V2ItemLearningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemLearningBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_learning, root, attachToRoot, component);
  }
}
