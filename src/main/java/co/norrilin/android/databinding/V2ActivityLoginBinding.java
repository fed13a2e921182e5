/*
 * Base binding type for the login layout. It holds the four views the subclass passes in, along
 * with the LoginViewModel. Two inflate calls build it from the layout resource, one of them using
 * the default component.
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

import co.norrilin.android.v2.ui.auth.login.LoginViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_login layout: the email shown as title, the password
 * field and the log-in button that LoginActivity colours.
 */
public abstract class V2ActivityLoginBinding extends ViewDataBinding {
  /**
   * All four views are final and set once in the constructor from the subclass's binding slots.
   */
  public final Button loginButton;

  public final EditText passwordInput;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Null until setViewModel is called.
   */
  protected LoginViewModel mViewModel;

  protected V2ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button loginButton, EditText passwordInput, TextView subtitleText,
      TextView titleText) {
    // The base class is given the root and the number of observed fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * getViewModel returns whatever the concrete setter stored in mViewModel.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes the layout resource yields this type.
    return (V2ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_login, root, attachToRoot, component);
  }
}
