/*
 * Exposes the verification-method layout's methodList LinearLayout and phoneText TextView along
 * with a VerificationMethodViewModel reference. inflate creates a new view tree with its binding,
 * and bind attaches a binding to a view already inflated from this layout. The overloads without a
 * component pass the default DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.verification.VerificationMethodViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_verification_method layout: the phone number and the list of ways to send it a code.
 */
public abstract class V2ActivityVerificationMethodBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views by the implementation; phoneText comes from slot 2.
   */
  public final LinearLayout methodList;

  public final TextView phoneText;

  /**
   * Stored by setViewModel; no view is updated from it.
   */
  protected VerificationMethodViewModel mViewModel;

  /**
   * The implementation passes zero local fields.
   */
  protected V2ActivityVerificationMethodBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout methodList, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.methodList = methodList;
    this.phoneText = phoneText;
  }

  public abstract void setViewModel(VerificationMethodViewModel viewModel);

  public VerificationMethodViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityVerificationMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityVerificationMethodBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityVerificationMethodBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_verification_method, root, attachToRoot, component);
  }

  public static V2ActivityVerificationMethodBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityVerificationMethodBinding bind(View view, DataBindingComponent component) {
    // Passes this layout id so the binding class registered for it is built on the given view,
    // then narrows the result to this type.
    return (V2ActivityVerificationMethodBinding)bind(component, view, R.layout.v2_activity_verification_method);
  }
}
