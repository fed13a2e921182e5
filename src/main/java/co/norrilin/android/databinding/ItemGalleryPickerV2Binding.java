/*
 * Inflates item_gallery_picker_v2 and exposes its binding, with the view whose id is selected as a
 * public field and an ItemGalleryPickerV2ViewModel as its only variable. setViewModel is abstract;
 * the subclass stores the model in mViewModel, which getViewModel returns. Because selected is a
 * plain public field set once in the constructor, callers can work on that view directly without
 * going through the view model.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.ItemGalleryPickerV2ViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_gallery_picker_v2 layout: one cell of the gallery grid
 * and its selection overlay.
 */
public abstract class ItemGalleryPickerV2Binding extends ViewDataBinding {
  /**
   * Final and assigned by the subclass constructor from the binding slot mapped to R.id.selected.
   */
  public final View selected;

  protected ItemGalleryPickerV2ViewModel mViewModel;

  protected ItemGalleryPickerV2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selected = selected;
  }

  public abstract void setViewModel(ItemGalleryPickerV2ViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null before the first call.
   */
  public ItemGalleryPickerV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemGalleryPickerV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryPickerV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // Throws ClassCastException if DataBindingUtil maps this layout to another binding class.
    return (ItemGalleryPickerV2Binding)DataBindingUtil.inflate(inflater, R.layout.item_gallery_picker_v2, root, attachToRoot, component);
  }
}
