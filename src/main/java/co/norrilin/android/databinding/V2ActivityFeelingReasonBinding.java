/*
 * Gives typed access to the feeling-reason layout's reason list and custom-reason button, and
 * keeps the view model that a subclass binds. Instances come from inflating the layout or binding
 * an existing root, both through DataBindingUtil. The overloads without a component fall back to
 * the default one, and every path casts the library's result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.feeling.feelingreason.FeelingReasonViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_feeling_reason layout: the reasons of one feeling and the button for a reason of one's own.
 */
public abstract class V2ActivityFeelingReasonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor along with reasonList and never reassigned afterwards.
   */
  public final Button customReasonButton;

  public final RecyclerView reasonList;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel hands it back as is.
   */
  protected FeelingReasonViewModel mViewModel;

  protected V2ActivityFeelingReasonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button customReasonButton, RecyclerView reasonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customReasonButton = customReasonButton;
    this.reasonList = reasonList;
  }

  public abstract void setViewModel(FeelingReasonViewModel viewModel);

  public FeelingReasonViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityFeelingReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the binding component registered as default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityFeelingReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast is sound because the library maps this layout id to a subclass of this type.
    return (V2ActivityFeelingReasonBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_feeling_reason, root, attachToRoot, component);
  }

  public static V2ActivityFeelingReasonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityFeelingReasonBinding bind(View view, DataBindingComponent component) {
    // Expects a view inflated from this layout; the layout id selects the binding class.
    return (V2ActivityFeelingReasonBinding)bind(component, view, R.layout.v2_activity_feeling_reason);
  }
}
