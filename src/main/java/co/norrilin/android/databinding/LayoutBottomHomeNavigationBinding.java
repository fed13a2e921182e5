/*
 * Declares the abstract binding type for the layout_bottom_home_navigation layout, with no view
 * fields and no variables. Both inflate overloads end in DataBindingUtil.inflate with this
 * layout's resource id, and the shorter one only fills in the default binding component. The
 * result is cast to this type, because the binding that data binding builds for that layout is a
 * subclass of it.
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
 * This is the base binding for the layout_bottom_home_navigation layout: the main screen's tab bar.
 */
public abstract class LayoutBottomHomeNavigationBinding extends ViewDataBinding {
  protected LayoutBottomHomeNavigationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutBottomHomeNavigationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBottomHomeNavigationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (LayoutBottomHomeNavigationBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bottom_home_navigation, root, attachToRoot, component);
  }
}
