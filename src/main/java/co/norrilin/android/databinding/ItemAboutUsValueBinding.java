/*
 * Inflates item_about_us_value and exposes a binding whose single variable is an
 * AboutUsItemValueViewModel. setViewModel is abstract; the subclass stores the model in
 * mViewModel, which its executeBindings reads on each rebind. This base offers no getter, so
 * callers keep their own reference to the model they set.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.viewmodel.AboutUsItemValueViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_about_us_value layout: one of the organization's values.
 */
public abstract class ItemAboutUsValueBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; a rebind in that state clears the texts and passes a null image
   * URL.
   */
  protected AboutUsItemValueViewModel mViewModel;

  protected ItemAboutUsValueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing the views at once.
   */
  public abstract void setViewModel(AboutUsItemValueViewModel viewModel);

  public static ItemAboutUsValueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAboutUsValueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast throws ClassCastException if the layout is bound to another binding type.
    return (ItemAboutUsValueBinding)DataBindingUtil.inflate(inflater, R.layout.item_about_us_value, root, attachToRoot, component);
  }
}
