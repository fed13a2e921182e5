/*
 * Gives typed access to the gallery picker layout. The crop view, the gallery RecyclerView and the
 * VideoView are public final fields set once in the constructor. The current
 * GalleryPickerV2ViewModel is held here for the subclass to bind. The short inflate fills in the
 * default binding component, and both inflate methods go through DataBindingUtil and cast its
 * result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2ViewModel;
import co.norrilin.culture.pegadaian.R;

import com.fenchtose.nocropper.CropperView;

/**
 * This is the base binding for the v2_fragment_gallery_picker layout: the crop preview, the video
 * preview and the gallery grid.
 */
public abstract class V2FragmentGalleryPickerBinding extends ViewDataBinding {
  public final CropperView cropImage;

  public final RecyclerView rvGallery;

  public final VideoView videoView;

  /**
   * Written only by the subclass's setViewModel. The click handler reads it at click time, so if
   * the model is replaced later, the new one receives the clicks.
   */
  protected GalleryPickerV2ViewModel mViewModel;

  /**
   * The argument order, crop, list, video, matches the slots 1, 6 and 2 that the subclass passes.
   */
  protected V2FragmentGalleryPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CropperView cropImage, RecyclerView rvGallery, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImage = cropImage;
    this.rvGallery = rvGallery;
    this.videoView = videoView;
  }

  public abstract void setViewModel(GalleryPickerV2ViewModel viewModel);

  public GalleryPickerV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentGalleryPickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentGalleryPickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2FragmentGalleryPickerBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_gallery_picker, root, attachToRoot, component);
  }
}
