/*
 * Base binding for one page of a media slider. It exposes its ImageView as the public image field
 * and offers inflate overloads for R.layout.item_multiple_media, where the three-argument one uses
 * DataBindingUtil's default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_multiple_media layout: one page of a media slider.
 */
public abstract class ItemMultipleMediaBinding extends ViewDataBinding {
  public final ImageView image;

  protected ItemMultipleMediaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass maps; the field is final, so it always points to the
    // same ImageView.
    this.image = image;
  }

  public static ItemMultipleMediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMultipleMediaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ItemMultipleMediaBinding)DataBindingUtil.inflate(inflater, R.layout.item_multiple_media, root, attachToRoot, component);
  }
}
