/*
 * Exposes the verification-code layout's EditText and Button along with a
 * VerificationCodeViewModel reference. The inflate overloads create a new view tree. The bind
 * overloads attach a binding to an existing view inflated from the same layout. The shorter
 * overloads pass the default DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.verification.code.VerificationCodeViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_verification_code layout: the code field and its button.
 */
public abstract class V2ActivityVerificationCodeBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the implementation; submitButton comes from slot 2.
   */
  public final EditText codeInput;

  public final Button submitButton;

  /**
   * Stored by setViewModel; no view is updated from it.
   */
  protected VerificationCodeViewModel mViewModel;

  /**
   * The implementation passes zero local fields, as nothing is observed.
   */
  protected V2ActivityVerificationCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText codeInput, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(VerificationCodeViewModel viewModel);

  public VerificationCodeViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityVerificationCodeBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_verification_code, root, attachToRoot, component);
  }

  public static V2ActivityVerificationCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout id so the matching binding class is built on the given view, then narrows
   * the result to this type.
   */
  public static V2ActivityVerificationCodeBinding bind(View view, DataBindingComponent component) {
    return (V2ActivityVerificationCodeBinding)bind(component, view, R.layout.v2_activity_verification_code);
  }
}
