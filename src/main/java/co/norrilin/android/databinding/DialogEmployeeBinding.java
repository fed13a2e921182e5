/*
 * Gives the dialog_employee layout a typed binding with no view fields or variables. Both inflate
 * methods end in DataBindingUtil.inflate, and the root view of the result is what a caller shows.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the dialog_employee layout: the employee dialog's frame.
 */
public abstract class DialogEmployeeBinding extends ViewDataBinding {
  /**
   * Subclasses pass the count of observed fields, which is 0 for this layout.
   */
  protected DialogEmployeeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Same as the four-argument overload, using the default component from DataBindingUtil.
   */
  public static DialogEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogEmployeeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_employee, root, attachToRoot, component);
  }
}
