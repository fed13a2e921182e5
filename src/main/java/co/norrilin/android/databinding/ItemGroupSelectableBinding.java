/*
 * Inflates item_group_selectable and exposes its group image view and name text view as public
 * final fields. The layout declares no variables and nothing in the binding writes to these views,
 * so their content comes from whoever holds the binding, through imageGroup and textName. The
 * three-argument inflate uses the default binding component; the four-argument one inflates and
 * casts.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_group_selectable layout: a group's picture and name.
 */
public abstract class ItemGroupSelectableBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the slot mapped to R.id.image_group.
   */
  public final ImageView imageGroup;

  /**
   * Assigned once by the subclass constructor from the slot mapped to R.id.text_name.
   */
  public final TextView textName;

  protected ItemGroupSelectableBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageGroup, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGroup = imageGroup;
    this.textName = textName;
  }

  public static ItemGroupSelectableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupSelectableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // A ClassCastException results if this layout is bound to another binding type.
    return (ItemGroupSelectableBinding)DataBindingUtil.inflate(inflater, R.layout.item_group_selectable, root, attachToRoot, component);
  }
}
