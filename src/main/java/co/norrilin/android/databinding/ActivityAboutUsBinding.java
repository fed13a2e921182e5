/*
 * Abstract binding for the about-us layout that holds the AboutUsViewModel for its subclass to
 * bind. Both inflate overloads go through DataBindingUtil.inflate, which builds the layout and
 * returns its binding, cast here to this type. The overload without a component argument supplies
 * DataBindingUtil's default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.viewmodel.AboutUsViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_about_us layout. Its views have no ids; it holds only
 * the view model.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel and read by its executeBindings.
   */
  protected AboutUsViewModel mViewModel;

  protected ActivityAboutUsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AboutUsViewModel viewModel);

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityAboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }
}
