/*
 * Gives typed access to the confirm dialog layout. Four public final view fields, title, message
 * and the two buttons, are assigned once in the constructor in that argument order. The short
 * inflate supplies the default binding component; the long one inflates the layout through
 * DataBindingUtil and casts the binding it returns.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_dialog_fragment layout: the confirm dialog's title, message and buttons.
 */
public abstract class V2DialogFragmentBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView message;

  public final Button buttonNegative;

  public final Button buttonPositive;

  /**
   * The argument order must match the order in which the subclass passes its mapped slots 1 to 4.
   */
  protected V2DialogFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView title,
      TextView message,
      Button buttonNegative,
      Button buttonPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.message = message;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  public static V2DialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2DialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding made for v2_dialog_fragment.
    return (V2DialogFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.v2_dialog_fragment, root, attachToRoot, component);
  }
}
