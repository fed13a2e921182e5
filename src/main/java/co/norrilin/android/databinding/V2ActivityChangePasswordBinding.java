/*
 * Declares the abstract binding for v2_activity_change_password, which exposes no child views as
 * fields. Its only state is the ChangePasswordViewModel reference, written by the subclass's
 * setViewModel and returned by getViewModel; it is null until one is set. Both inflate overloads
 * call DataBindingUtil.inflate with this layout id, the shorter one supplying the default binding
 * component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.changepassword.ChangePasswordViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_change_password layout: the three password fields and the
 * save button.
 */
public abstract class V2ActivityChangePasswordBinding extends ViewDataBinding {
  protected ChangePasswordViewModel mViewModel;

  protected V2ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass's version sets the model's dirty bit and requests a rebind, so the form switches
   * to the new model's fields.
   */
  public abstract void setViewModel(ChangePasswordViewModel viewModel);

  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityChangePasswordBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_change_password, root, attachToRoot, component);
  }
}
