/*
 * Gives typed access to the option menu layout. Its one named view is a public final field, set
 * once by the constructor. The short inflate fills in the default binding component and hands off
 * to the long one, which inflates the layout through DataBindingUtil and casts the result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_bsdfragment_option_menu layout: the options of a highlighted post.
 */
public abstract class V2BsdfragmentOptionMenuBinding extends ViewDataBinding {
  public final TextView optionUnhighlight;

  protected V2BsdfragmentOptionMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView optionUnhighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view it mapped into slot 1 here, so this field is only ever that
    // view.
    this.optionUnhighlight = optionUnhighlight;
  }

  public static V2BsdfragmentOptionMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2BsdfragmentOptionMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding made for
    // v2_bsdfragment_option_menu.
    return (V2BsdfragmentOptionMenuBinding)DataBindingUtil.inflate(inflater, R.layout.v2_bsdfragment_option_menu, root, attachToRoot, component);
  }
}
