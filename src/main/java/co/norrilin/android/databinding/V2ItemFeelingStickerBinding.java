/*
 * Declares the abstract binding for the v2_item_feeling_sticker layout and exposes its
 * stickerImage ImageView so callers can set the picture themselves. inflate creates the views from
 * the layout, while bind wraps a view that was already inflated from it. Both go through
 * DataBindingUtil to the concrete subclass, which passes the ImageView to the constructor.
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
 * This is the base binding for the v2_item_feeling_sticker layout: one sticker.
 */
public abstract class V2ItemFeelingStickerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id stickerImage. No expression fills it,
   * so its image is whatever the caller sets.
   */
  public final ImageView stickerImage;

  protected V2ItemFeelingStickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so the reference cannot change after construction.
    this.stickerImage = stickerImage;
  }

  public static V2ItemFeelingStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemFeelingStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemFeelingStickerBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_feeling_sticker, root, attachToRoot, component);
  }

  public static V2ItemFeelingStickerBinding bind(View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemFeelingStickerBinding bind(View view, DataBindingComponent component) {
    // The layout id tells DataBindingUtil which binding class to create for this view.
    return (V2ItemFeelingStickerBinding)bind(component, view, R.layout.v2_item_feeling_sticker);
  }
}
