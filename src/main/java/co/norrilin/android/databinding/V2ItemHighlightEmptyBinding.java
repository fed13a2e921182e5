/*
 * Declares the binding type for the empty highlight layout, with two inflate entry points; it
 * holds no views or variables of its own.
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
 * This is the base binding for the v2_item_highlight_empty layout: the card shown when there is no highlight.
 */
public abstract class V2ItemHighlightEmptyBinding extends ViewDataBinding {
  /**
   * Passes the observable slot count through to ViewDataBinding; the concrete binding for this
   * layout passes zero.
   */
  protected V2ItemHighlightEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static V2ItemHighlightEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemHighlightEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // DataBindingUtil builds the binding for R.layout.v2_item_highlight_empty, and the cast
    // assumes that binding is of this type.
    return (V2ItemHighlightEmptyBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_highlight_empty, root, attachToRoot, component);
  }
}
