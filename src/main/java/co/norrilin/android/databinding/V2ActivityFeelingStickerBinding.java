/*
 * Gives typed access to the sticker grid of the feeling-sticker layout and keeps the view model
 * slot that a subclass fills. Callers either inflate the layout or bind an already inflated root
 * through DataBindingUtil. Overloads without a component use the default one, and each path casts
 * the library's result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.feeling.feelingsticker.FeelingStickerViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_feeling_sticker layout: the grid of stickers.
 */
public abstract class V2ActivityFeelingStickerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; it is the only view this base type exposes.
   */
  public final RecyclerView stickerList;

  /**
   * Null until setViewModel in a subclass assigns it.
   */
  protected FeelingStickerViewModel mViewModel;

  protected V2ActivityFeelingStickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView stickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerList = stickerList;
  }

  public abstract void setViewModel(FeelingStickerViewModel viewModel);

  public FeelingStickerViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityFeelingStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityFeelingStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because this layout id produces this type's subclass.
    return (V2ActivityFeelingStickerBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_feeling_sticker, root, attachToRoot, component);
  }

  public static V2ActivityFeelingStickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityFeelingStickerBinding bind(View view, DataBindingComponent component) {
    // Works on a view tree that already came from this layout; the layout id selects which binding
    // the library builds.
    return (V2ActivityFeelingStickerBinding)bind(component, view, R.layout.v2_activity_feeling_sticker);
  }
}
