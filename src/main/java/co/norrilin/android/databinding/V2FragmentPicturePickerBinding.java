/*
 * Holds two views of the picture picker layout that callers use directly, and the view model field
 * that a subclass fills through setViewModel. Instances are made through either inflate overload,
 * which inflates this layout with DataBindingUtil and casts the result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2ViewModel;
import co.norrilin.culture.pegadaian.R;

import com.otaliastudios.cameraview.CameraView;

/**
 * This is the base binding for the v2_fragment_picture_picker layout: the shutter button, the
 * camera and the view model field used by the subclass.
 */
public abstract class V2FragmentPicturePickerBinding extends ViewDataBinding {
  public final ImageView startCameraButton;

  /**
   * A view from the CameraView library, assigned once in the constructor along with the image
   * view.
   */
  public final CameraView camera;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  protected PicturePickerV2ViewModel mViewModel;

  protected V2FragmentPicturePickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView startCameraButton, CameraView camera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startCameraButton = startCameraButton;
    this.camera = camera;
  }

  public abstract void setViewModel(PicturePickerV2ViewModel viewModel);

  public static V2FragmentPicturePickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentPicturePickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2FragmentPicturePickerBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_picture_picker, root, attachToRoot, component);
  }
}
