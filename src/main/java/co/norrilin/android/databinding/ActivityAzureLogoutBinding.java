/*
 * Abstract binding for the sign-out screen's layout. It holds an AzureLogoutViewModel that
 * getViewModel exposes. inflate creates the view tree from activity_azure_logout, and bind
 * attaches to a view already built from it. The shorter overloads fill in DataBindingUtil's
 * default component before delegating, and the results are cast to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.azure.AzureLogoutViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_azure_logout layout: an empty screen behind the progress dialog while it signs out.
 */
public abstract class ActivityAzureLogoutBinding extends ViewDataBinding {
  protected AzureLogoutViewModel mViewModel;

  protected ActivityAzureLogoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AzureLogoutViewModel viewModel);

  public AzureLogoutViewModel getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  public static ActivityAzureLogoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAzureLogoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityAzureLogoutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_azure_logout, root, attachToRoot, component);
  }

  public static ActivityAzureLogoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAzureLogoutBinding bind(View view, DataBindingComponent component) {
    // Uses ViewDataBinding's static bind with this layout's id; the view should come from that
    // layout.
    return (ActivityAzureLogoutBinding)bind(component, view, R.layout.activity_azure_logout);
  }
}
