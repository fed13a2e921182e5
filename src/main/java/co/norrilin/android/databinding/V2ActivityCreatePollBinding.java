/*
 * Wraps the poll-creation layout in a typed object, so screen code can reach its views without
 * lookups. Public fields expose the add-option button, the option container, the question field
 * and the submit button. A binding comes either from inflate, which builds the view tree from
 * R.layout.v2_activity_create_poll, or from bind, which wraps a view tree that already exists. The
 * view model reference is kept here for getViewModel, while the subclass decides what setViewModel
 * does.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.poll.CreatePollViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_create_poll layout: the question, the options, and the buttons that add an option and post the poll.
 */
public abstract class V2ActivityCreatePollBinding extends ViewDataBinding {
  public final Button addOptionButton;

  /**
   * Container for option rows; the binding itself never adds children to it.
   */
  public final LinearLayout optionList;

  public final EditText questionInput;

  public final Button submitButton;

  protected CreatePollViewModel mViewModel;

  protected V2ActivityCreatePollBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button addOptionButton, LinearLayout optionList, EditText questionInput, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOptionButton = addOptionButton;
    this.optionList = optionList;
    this.questionInput = questionInput;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(CreatePollViewModel viewModel);

  public CreatePollViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityCreatePollBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityCreatePollBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityCreatePollBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_create_poll, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view using DataBindingUtil's default component.
   */
  public static V2ActivityCreatePollBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityCreatePollBinding bind(View view, DataBindingComponent component) {
    // The layout id selects the binding registered for this layout; the cast holds because that
    // class extends this one.
    return (V2ActivityCreatePollBinding)bind(component, view, R.layout.v2_activity_create_poll);
  }
}
