/*
 * Inflates item_header_common and exposes its title view as the public final textViewTitle. The
 * layout has no variables, so the binding never writes the title; callers set its text on that
 * field directly. The three-argument inflate uses DataBindingUtil's default component and the
 * four-argument one inflates and casts.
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
 * This is the base binding for the item_header_common layout: a title over a list.
 */
public abstract class ItemHeaderCommonBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the slot mapped to R.id.text_view_title.
   */
  public final TextView textViewTitle;

  protected ItemHeaderCommonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTitle = textViewTitle;
  }

  public static ItemHeaderCommonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderCommonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast throws ClassCastException if the layout is bound to another binding type.
    return (ItemHeaderCommonBinding)DataBindingUtil.inflate(inflater, R.layout.item_header_common, root, attachToRoot, component);
  }
}
