/*
 * Base binding for one option row of a quiz question. It exposes the root LinearLayout as
 * container and keeps the PollOptionDataModel last passed to setViewModel. It also provides
 * inflate overloads for R.layout.item_popup_quiz_option, and the shorter one uses
 * DataBindingUtil's default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.model.datamodel.PollOptionDataModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_popup_quiz_option layout: an option of a question.
 */
public abstract class ItemPopupQuizOptionBinding extends ViewDataBinding {
  /**
   * Root view of the row; the subclass passes bindings[0] here.
   */
  public final LinearLayout container;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  protected PollOptionDataModel mViewModel;

  protected ItemPopupQuizOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(PollOptionDataModel viewModel);

  public PollOptionDataModel getViewModel() {
    return mViewModel;
  }

  public static ItemPopupQuizOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPopupQuizOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // Inflation and the cast both go through DataBindingUtil with the given component.
    return (ItemPopupQuizOptionBinding)DataBindingUtil.inflate(inflater, R.layout.item_popup_quiz_option, root, attachToRoot, component);
  }
}
