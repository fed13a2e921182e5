/*
 * Exposes the on-board layout's log-in button. The binding is built either by inflating
 * v2_activity_on_board or by binding a view already inflated from it. Every overload goes through
 * DataBindingUtil and uses its default component when none is given.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_on_board layout: the welcome and the button that starts the log-in.
 */
public abstract class V2ActivityOnBoardBinding extends ViewDataBinding {
  /**
   * The binding itself attaches no listener to this button.
   */
  public final Button loginButton;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes nothing.
   */
  protected V2ActivityOnBoardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
  }

  public static V2ActivityOnBoardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityOnBoardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityOnBoardBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_on_board, root, attachToRoot, component);
  }

  /**
   * For a view inflated from v2_activity_on_board; the layout id tells DataBindingUtil which
   * binding class to build.
   */
  public static V2ActivityOnBoardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityOnBoardBinding bind(View view, DataBindingComponent component) {
    // The cast holds while that layout maps to this class or a subclass.
    return (V2ActivityOnBoardBinding)bind(component, view, R.layout.v2_activity_on_board);
  }
}
