/*
 * Exposes the verification-phone layout's phoneList container and declares no variable, so there
 * is no setter or view model. inflate builds a new view tree with its binding, and bind attaches a
 * binding to a view already inflated from this layout. The shorter overloads pass the default
 * DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_verification_phone layout: the list of the account's phone numbers.
 */
public abstract class V2ActivityVerificationPhoneBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views by the implementation.
   */
  public final LinearLayout phoneList;

  /**
   * The implementation passes zero local fields.
   */
  protected V2ActivityVerificationPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout phoneList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneList = phoneList;
  }

  public static V2ActivityVerificationPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityVerificationPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityVerificationPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_verification_phone, root, attachToRoot, component);
  }

  public static V2ActivityVerificationPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityVerificationPhoneBinding bind(View view, DataBindingComponent component) {
    // The layout id selects the binding class built for the given view, and the result is narrowed
    // to this type.
    return (V2ActivityVerificationPhoneBinding)bind(component, view, R.layout.v2_activity_verification_phone);
  }
}
