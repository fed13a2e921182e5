/*
 * Declares the abstract binding for v2_activity_activation, exposing five views as final fields:
 * three EditTexts, a TextView and a Button. It also holds an ActivationViewModel reference, which
 * subclasses store through setViewModel and getViewModel returns; it is null until one is set. The
 * inflate overloads create a new view tree from the layout id, while the bind overloads wrap a
 * tree already inflated from it, and in both pairs the shorter overload supplies DataBindingUtil's
 * default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.activation.ActivationViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_activation layout: the code sent by email, the new password twice and the button that activates the account.
 */
public abstract class V2ActivityActivationBinding extends ViewDataBinding {
  public final EditText confirmPasswordInput;

  public final EditText codeInput;

  public final TextView messageText;

  public final EditText passwordInput;

  public final Button submitButton;

  /**
   * Protected so the subclass's setViewModel can write it directly; outside code reads it through
   * getViewModel.
   */
  protected ActivationViewModel mViewModel;

  protected V2ActivityActivationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText confirmPasswordInput, EditText codeInput, TextView messageText, EditText passwordInput, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordInput = confirmPasswordInput;
    this.codeInput = codeInput;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(ActivationViewModel viewModel);

  public ActivationViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityActivationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityActivationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityActivationBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_activation, root, attachToRoot, component);
  }

  public static V2ActivityActivationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityActivationBinding bind(View view, DataBindingComponent component) {
    // Goes through ViewDataBinding.bind with this layout id; the cast relies on the binding built
    // for that id being a subclass of this type.
    return (V2ActivityActivationBinding)bind(component, view, R.layout.v2_activity_activation);
  }
}
