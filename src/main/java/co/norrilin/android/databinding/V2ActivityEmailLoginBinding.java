/*
 * Gives typed access to the email-login layout's email field and Next button, and keeps the view
 * model that a subclass binds. A caller gets an instance by inflating the layout or by binding a
 * root view already inflated from it, both through DataBindingUtil. The overloads without a
 * component pass the default one to the longer forms, which cast the library's result to this
 * type.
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

import co.norrilin.android.v2.ui.auth.email.EmailLoginViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_email_login layout: the email field and its Next button.
 */
public abstract class V2ActivityEmailLoginBinding extends ViewDataBinding {
  /**
   * Both view fields are set once in the constructor and never replaced.
   */
  public final EditText emailInput;

  public final Button nextButton;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  protected EmailLoginViewModel mViewModel;

  protected V2ActivityEmailLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText emailInput, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(EmailLoginViewModel viewModel);

  public EmailLoginViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityEmailLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityEmailLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityEmailLoginBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_email_login, root, attachToRoot, component);
  }

  public static V2ActivityEmailLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityEmailLoginBinding bind(View view, DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of building a new tree; the layout id
    // tells the library which binding to create.
    return (V2ActivityEmailLoginBinding)bind(component, view, R.layout.v2_activity_email_login);
  }
}
