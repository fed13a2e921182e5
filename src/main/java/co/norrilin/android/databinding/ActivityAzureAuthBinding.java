/*
 * Abstract binding for the auth screen's layout. It holds an AzureAuthViewModel behind a getter
 * and offers inflate and bind entry points. inflate builds a new view tree from the layout, while
 * bind wraps a view already inflated from it. The shorter overloads pass DataBindingUtil's default
 * component, and each result is cast to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.azure.AzureAuthViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_azure_auth layout: an empty screen behind the progress dialog while it signs in.
 */
public abstract class ActivityAzureAuthBinding extends ViewDataBinding {
  protected AzureAuthViewModel mViewModel;

  protected ActivityAzureAuthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AzureAuthViewModel viewModel);

  public AzureAuthViewModel getViewModel() {
    // Returns the reference setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  public static ActivityAzureAuthBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAzureAuthBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityAzureAuthBinding)DataBindingUtil.inflate(inflater, R.layout.activity_azure_auth, root, attachToRoot, component);
  }

  public static ActivityAzureAuthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAzureAuthBinding bind(View view, DataBindingComponent component) {
    // Passes this layout's id to ViewDataBinding's static bind; the view is expected to come from
    // activity_azure_auth.
    return (ActivityAzureAuthBinding)bind(component, view, R.layout.activity_azure_auth);
  }
}
