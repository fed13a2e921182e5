/*
 * Inflates the dialog_loadtoast layout into a typed binding. The two inflate overloads meet at
 * DataBindingUtil.inflate, and the three-argument one fills in the default DataBindingComponent.
 * The type exposes no views or variables of its own, so callers reach the layout only through the
 * binding's root.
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
 * This is the base binding for the dialog_loadtoast layout: the spinner, mark and message of the load toast.
 */
public abstract class DialogLoadtoastBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the subclass tracks; DialogLoadtoastBindingImpl
   * passes 0.
   */
  protected DialogLoadtoastBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogLoadtoastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoadtoastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogLoadtoastBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_loadtoast, root, attachToRoot, component);
  }
}
